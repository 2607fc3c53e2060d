// Stand-in for the graph library's node cursor type (obfuscated j.t.X), which every node cursor is.
package j.t;

public interface X {
}
