// Stand-in for the graph library's angle (obfuscated j.N.c).
package j.N;

public class c {
}
