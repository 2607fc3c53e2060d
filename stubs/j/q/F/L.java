// Stand-in for a graph library type (obfuscated j.q.F.L), used here as a type only.
package j.q.F;

public class L {
}
