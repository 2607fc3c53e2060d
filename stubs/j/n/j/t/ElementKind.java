// Stand-in for the graph library's element handler kind (j.n.j.t.ElementKind).
package j.n.j.t;

public final class ElementKind {
  public static final ElementKind baseClass = new ElementKind();

  private ElementKind() {
  }
}
