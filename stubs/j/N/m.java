// Stand-in for the graph library's size (obfuscated j.N.m): holds width and height.
package j.N;

public class m {
  private final double width;
  private final double height;

  public m(double width, double height) {
    this.width = width;
    this.height = height;
  }

  public double j_4() {
    return width;
  }

  public double N() {
    return height;
  }

  public int compareTo(Object o) {
    throw new UnsupportedOperationException();
  }
}
