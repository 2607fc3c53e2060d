// Stand-in for the graph library's ResourceSerializationHandler (readable name core.io.graphml.graph2d.ResourceRegistry).
package core.io.graphml.graph2d;

import java.util.Collection;

/**
 * Every method throws UnsupportedOperationException, unlike the library's handler.
 */
public class ResourceRegistry {
  public Object register(Object a, core.io.graphml.output.EncoderHandle b) {
    throw new UnsupportedOperationException();
  }

  public Object register(Object a, core.io.graphml.output.EncoderHandle b, String c) {
    throw new UnsupportedOperationException();
  }

  public boolean isRegistered(Object a) {
    throw new UnsupportedOperationException();
  }

  public Collection getDescriptors() {
    throw new UnsupportedOperationException();
  }

  public void writeResources(core.io.graphml.output.WriteContext a, core.io.graphml.output.XmlOutputWriter b) {
    throw new UnsupportedOperationException();
  }
}
