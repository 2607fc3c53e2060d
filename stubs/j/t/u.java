// Stand-in for a graph library type (obfuscated j.t.u), used here as a type only.
package j.t;

public class u {
}
