// Stand-in for a graph library type (obfuscated j.q.c), used here as a type only.
package j.q;

public class c {
}
