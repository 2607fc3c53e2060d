// Stand-in for the graph library's copy factory type (obfuscated j.h.jv), which every copy factory is.
package j.h;

public class jv {
}
