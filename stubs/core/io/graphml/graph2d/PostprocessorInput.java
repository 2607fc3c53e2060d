// Stand-in for the graph library's PostprocessorInputHandler (readable name core.io.graphml.graph2d.PostprocessorInput).
package core.io.graphml.graph2d;

/**
 * Every method throws UnsupportedOperationException, unlike the library's handler.
 */
public class PostprocessorInput {
  public boolean acceptKey(Object a) {
    throw new UnsupportedOperationException();
  }

  public void parseData(core.io.graphml.input.ParseContext a, Object b) {
    throw new UnsupportedOperationException();
  }

  public Object getPrecedence() {
    throw new UnsupportedOperationException();
  }

  public void applyDefault(core.io.graphml.input.ParseContext a) {
    throw new UnsupportedOperationException();
  }
}
