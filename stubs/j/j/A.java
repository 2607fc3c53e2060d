// Stand-in for the graph library's class j.j.A (obfuscated name).
package j.j;

public class A {
}
