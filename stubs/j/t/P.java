// Stand-in for the graph library's list (obfuscated j.t.P), used here as a type only.
package j.t;

public class P {
}
