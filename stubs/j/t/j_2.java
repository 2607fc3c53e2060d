// Stand-in for the graph library's edge cursor (obfuscated j.t.j_2), the one runtime type of
// graphlib.base.EdgeCursorHandle.
package j.t;

public interface j_2 {
}
