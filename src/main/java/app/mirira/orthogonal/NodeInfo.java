package app.mirira.orthogonal;

/**
 * What an edge of an orthogonal layout asks of the chain that replaces it: a value for every edge
 * of the chain, one for its first edge and one for its last.
 */
public class NodeInfo {
  private int value;
  private int first;
  private int last;

  public NodeInfo(int value, int first, int last) {
    this.value = value;
    this.first = first;
    this.last = last;
  }

  /**
   * All fields are ints, so the copy is independent: setters on one leave the other unchanged.
   */
  public NodeInfo copy() {
    return new NodeInfo(value, first, last);
  }

  public int getValue() {
    return value;
  }

  public void setValue(int value) {
    this.value = value;
  }

  public int getFirst() {
    return first;
  }

  public void setFirst(int first) {
    this.first = first;
  }

  public int getLast() {
    return last;
  }

  public void setLast(int last) {
    this.last = last;
  }
}
