// Stand-in for a graph library type (obfuscated j.n.j.j7), used here as a type only.
package j.n.j;

public class j7 {
}
