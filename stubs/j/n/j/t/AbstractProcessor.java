// Stand-in for the graph library's node marker base class (j.n.j.t.AbstractProcessor).
package j.n.j.t;

public abstract class AbstractProcessor implements NodeMarker {
}
