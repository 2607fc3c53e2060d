// Stand-in for a graph library type (obfuscated j.t.U), used here as a type only.
package j.t;

public class U {
}
