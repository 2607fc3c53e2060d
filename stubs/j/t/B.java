// Stand-in for the graph library's node list (obfuscated j.t.B), the one runtime type of graphlib.base.NodeListHandle.
package j.t;

public interface B {
}
