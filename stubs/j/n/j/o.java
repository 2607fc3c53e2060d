// Stand-in for the graph library's GraphML KeyType (obfuscated j.n.j.o): a named constant, ordered as made.
package j.n.j;

public class o implements Comparable<Object> {
  private final String name;
  private final int ordinal;

  public o(String name, int ordinal) {
    this.name = name;
    this.ordinal = ordinal;
  }

  public int compareTo(Object other) {
    return Integer.compare(ordinal, ((o)other).ordinal);
  }

  public String j_4() {
    return name;
  }

  public String toString() {
    return name;
  }
}
