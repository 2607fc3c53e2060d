// Stand-in for the graph library's GraphMLIOHandler (obfuscated j.n.Z): a graph's nodes, edges and label texts as
// GraphML, through the GraphML core of the stand-in.
package j.n;

import core.io.IOHandlerHandle;
import j.Z.Pu;
import j.n.j.GraphMLDocument;
import j.n.j.K;
import j.n.j.o;
import j.t.i;
import j.t.y;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class Z extends IOHandlerHandle {
  public void j(Object a, OutputStream b) throws IOException {
    Pu graph = (Pu)a;
    GraphMLDocument.write(graph, List.of(label((i)graph::getLabelText)), new OutputStreamWriter(b, StandardCharsets.UTF_8));
  }

  public void j(Object a, InputStream b) throws IOException {
    Pu graph = (Pu)a;
    try {
      GraphMLDocument.read(graph, Map.of("label", label((y)(item, text) -> graph.setLabelText(item, (String)text))), GraphMLDocument.parse(b));
    }
    catch (j.n.j.t.ParseException e) {
      throw new IOException(e);
    }
  }

  private static GraphMLDocument.Key label(Object data) {
    return new GraphMLDocument.Key("label", new K("all", 0), new o("string", 0), data);
  }
}
