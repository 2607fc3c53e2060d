// Stand-in for the graph library's deserialization handler (j.n.j.t.ReadHandler).
package j.n.j.t;

public interface ReadHandler {
  void handle(ReadEvent event) throws ParseException;
}
