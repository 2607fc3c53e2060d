// Stand-in for a graph library type (obfuscated j.t.j_2), used here as a type only.
package j.t;

public class j_2 {
}
