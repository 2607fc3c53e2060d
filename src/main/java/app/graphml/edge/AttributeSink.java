package app.graphml.edge;

import java.io.IOException;

/**
 * Receives the attributes of the element being written.
 */
public interface AttributeSink
{
  /**
   * Writes one named integer attribute; writing may fail with IOException.
   */
  void writeAttribute (String name, int value) throws IOException;
}
