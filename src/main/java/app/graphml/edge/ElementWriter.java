package app.graphml.edge;

import java.io.IOException;

/**
 * Writes the attributes of one graph element; writers are chained.
 */
public interface ElementWriter
{
  /**
   * Writes the element's attributes into the sink; sink failures surface as IOException.
   */
  void write (Object element, AttributeSink sink) throws IOException;
}
