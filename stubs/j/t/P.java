// Stand-in for the graph library's class j.t.P (obfuscated name).
package j.t;

public class P {
}
