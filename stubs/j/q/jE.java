// Stand-in for a graph library type (obfuscated j.q.jE), used here as a type only.
package j.q;

public class jE {
}
