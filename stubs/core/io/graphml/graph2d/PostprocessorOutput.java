// Stand-in for the graph library's PostprocessorOutputHandler (readable name core.io.graphml.graph2d.PostprocessorOutput).
package core.io.graphml.graph2d;

import j.n.j.N.C;
import java.util.Collection;

/**
 * Its three methods throw UnsupportedOperationException, unlike the library's.
 */
public class PostprocessorOutput extends C {
  public Object getPrecedence() {
    throw new UnsupportedOperationException();
  }

  public Collection getKeyDefinitionAttributes() {
    throw new UnsupportedOperationException();
  }

  public void writeKeyDefinitionContent(core.io.graphml.output.WriteContext a) {
    throw new UnsupportedOperationException();
  }
}
