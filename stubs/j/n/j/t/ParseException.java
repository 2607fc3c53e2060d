// Stand-in for the graph library's GraphML parse exception (j.n.j.t.ParseException): the reader's error.
package j.n.j.t;

public class ParseException extends Exception {
  public ParseException(String message) {
    super(message);
  }
}
