// Stand-in for the graph library's ResourceDescriptor (readable name core.io.graphml.graph2d.ResourceInfo).
package core.io.graphml.graph2d;

/**
 * Every getter throws UnsupportedOperationException, unlike the library's.
 */
public class ResourceInfo {
  public String getClassName() {
    throw new UnsupportedOperationException();
  }

  public String getId() {
    throw new UnsupportedOperationException();
  }

  public Object getEncoder() {
    throw new UnsupportedOperationException();
  }

  public Object getResource() {
    throw new UnsupportedOperationException();
  }
}
