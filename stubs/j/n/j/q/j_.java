// Stand-in for the graph library's GroupNodeRealizerSerializer (obfuscated j.n.j.q.j_).
package j.n.j.q;

public class j_ extends core.io.graphml.graph2d.ShapeSerializer {
}
