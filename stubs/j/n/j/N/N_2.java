// Stand-in for the graph library's DefaultGraphElementIdProvider (obfuscated j.n.j.N.N_2), a GraphElementIdProvider j.n.j.N.A.
package j.n.j.N;

public class N_2 extends A {
}
