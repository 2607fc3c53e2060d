// Stand-in for the graph library's PortConstraintOutputHandler (readable name core.io.graphml.graph2d.PortConstraintHandler).
package core.io.graphml.graph2d;

import java.util.Collection;

/**
 * Every method throws UnsupportedOperationException, unlike the library's handler.
 */
public class PortConstraintHandler {
  public void setConverter(core.util.StringConverter a) {
    throw new UnsupportedOperationException();
  }

  public Object getConverter(core.util.StringConverter a) {
    throw new UnsupportedOperationException();
  }

  public Object getPrecedence() {
    throw new UnsupportedOperationException();
  }

  public Collection getKeyDefinitionAttributes() {
    throw new UnsupportedOperationException();
  }

  public Collection getDataTagAttributes() {
    throw new UnsupportedOperationException();
  }

  public boolean isDefaultValue(core.io.graphml.output.WriteContext a) {
    throw new UnsupportedOperationException();
  }

  public void writeKeyDefinitionContent(core.io.graphml.output.WriteContext a) {
    throw new UnsupportedOperationException();
  }

  public void writeValue(core.io.graphml.output.WriteContext a) {
    throw new UnsupportedOperationException();
  }
}
