// Stand-in for the graph library's plane object (obfuscated j.N.L): a shape with a bounding box.
package j.N;

public interface L {
  T j();
}
