// Stand-in for the graph library's GraphML KeyScope (obfuscated j.n.j.K): a named constant, ordered as made.
package j.n.j;

public class K implements Comparable<Object> {
  private final String name;
  private final int ordinal;

  public K(String name, int ordinal) {
    this.name = name;
    this.ordinal = ordinal;
  }

  public int compareTo(Object other) {
    return Integer.compare(ordinal, ((K)other).ordinal);
  }

  public String j_4() {
    return name;
  }

  public String toString() {
    return name;
  }
}
