// Stand-in for the graph library's view container (obfuscated j.Z.B7), which the view is.
package j.Z;

public interface B7 {
}
