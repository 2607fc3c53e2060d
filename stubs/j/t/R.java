// Stand-in for the graph library's graph interface (obfuscated j.t.R).
package j.t;

public interface R {
}
