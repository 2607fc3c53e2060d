// Stand-in for a graph library type (obfuscated j.q.w), used here as a type only.
package j.q;

public class w {
}
