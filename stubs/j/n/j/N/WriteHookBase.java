// Stand-in for the graph library's write hook base class (j.n.j.N.WriteHookBase).
package j.n.j.N;

public abstract class WriteHookBase implements WriteHook {
}
