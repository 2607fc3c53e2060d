// Stand-in for a graph library type (obfuscated j.t.c), used here as a type only.
package j.t;

public class c {
}
