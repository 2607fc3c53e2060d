// Stand-in for the graph library's list cell (obfuscated j.t.S).
package j.t;

public class S {
}
