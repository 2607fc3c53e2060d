// Stand-in for a graph library type (obfuscated j.t.o), used here as a type only.
package j.t;

public class o {
}
