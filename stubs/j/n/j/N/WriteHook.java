// Stand-in for the graph library's write hook (j.n.j.N.WriteHook): run as each graph element is written.
package j.n.j.N;

public interface WriteHook {
  void onWrite(WriteEvent event);
}
