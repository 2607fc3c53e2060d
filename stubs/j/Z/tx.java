// Stand-in for the graph library's background renderer type (obfuscated j.Z.tx).
package j.Z;

public interface tx {
}
