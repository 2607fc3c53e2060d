// Stand-in for the graph library's key element processor (j.n.j.t.ElementProcessor): may claim a key's data.
package j.n.j.t;

public interface ElementProcessor {
  void process(ElementEvent event);
}
