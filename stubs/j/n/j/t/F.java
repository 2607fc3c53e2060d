// Stand-in for the graph library's AbstractInputHandler (obfuscated j.n.j.t.F).
package j.n.j.t;

public class F {
}
