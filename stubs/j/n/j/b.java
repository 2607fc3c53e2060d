// Stand-in for the graph library's GraphMLHandler (obfuscated j.n.j.b): writes a graph's nodes and edges as GraphML with
// the data of the output data providers added, and reads them back handing the data to the input data acceptors.
package j.n.j;

import j.n.j.N.R;
import j.n.j.N.e;
import j.n.j.t.ParseException;
import j.n.j.t.q;
import j.n.j.t.t;
import j.t.U;
import j.t.i;
import j.t.y;

import graphlib.base.GraphHandle;
import org.w3c.dom.Document;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writing passes only the registered output keys to GraphMLDocument, and reading clears the graph
 * first when the clear flag is set. Most registration overloads throw
 * UnsupportedOperationException instead of registering a handler.
 */
public class b {
  private final List<GraphMLDocument.Key> outputs = new ArrayList<>();
  private final Map<String, GraphMLDocument.Key> inputs = new HashMap<>();
  /**
   * These two maps are only stored and read back by their getters; writing and reading never pass
   * them to GraphMLDocument.
   */
  private final Map<Object, Object> serializationProperties = new HashMap<>();
  private final Map<Object, Object> deserializationProperties = new HashMap<>();
  /**
   * Stored and returned only; no write path here reads it.
   */
  private boolean writeXMLSchema;
  private boolean clearGraphBeforeRead;

  public boolean N() {
    return writeXMLSchema;
  }

  public void N(boolean v) {
    writeXMLSchema = v;
  }

  public boolean j() {
    return clearGraphBeforeRead;
  }

  public void j(boolean v) {
    clearGraphBeforeRead = v;
  }

  public void N(String a, String b) {
    throw new UnsupportedOperationException();
  }

  public void j(String a, String b) {
    throw new UnsupportedOperationException();
  }

  public void j(U a, OutputStream b) throws IOException {
    j(a, b, "UTF-8");
  }

  public void j(U a, OutputStream b, String c) throws IOException {
    j(a, new OutputStreamWriter(b, c));
  }

  public void j(U a, Writer b) throws IOException {
    GraphMLDocument.write((GraphHandle)a, outputs((GraphHandle)a), b);
  }

  public void j(String a, i b, K c, o d) {
    outputs.add(new GraphMLDocument.Key(a, c, d, b));
  }

  public void j(String a, String b, i c, K d, o e) {
    throw new UnsupportedOperationException();
  }

  public void j(String a, i b, K c, j.n.j.N.L d) {
    throw new UnsupportedOperationException();
  }

  public void j(String a, String b, i c, K d, o e, j.n.j.N.L f) {
    throw new UnsupportedOperationException();
  }

  public void j(String a, K b, o c) {
    throw new UnsupportedOperationException();
  }

  public void N(String a, Object b, K c, o d) {
    throw new UnsupportedOperationException();
  }

  public void j(String a, String b, Object c, K d, o e) {
    throw new UnsupportedOperationException();
  }

  public void j(Object a, Object b) {
    serializationProperties.put(a, b);
  }

  public void j(Object a) {
    serializationProperties.remove(a);
  }

  public Object N(Object a) {
    return serializationProperties.get(a);
  }

  public void j(e a) {
    throw new UnsupportedOperationException();
  }

  public void N(e a) {
    throw new UnsupportedOperationException();
  }

  public void j(j.n.j.N.L a) {
    throw new UnsupportedOperationException();
  }

  public void N(j.n.j.N.L a) {
    throw new UnsupportedOperationException();
  }

  public void j(R a) {
    throw new UnsupportedOperationException();
  }

  public void N(R a) {
    throw new UnsupportedOperationException();
  }

  public void j(U a, InputStream b) throws IOException, ParseException {
    j(a, GraphMLDocument.parse(b));
  }

  public void j(U a, Document b) throws ParseException {
    if (clearGraphBeforeRead) ((GraphHandle)a).clear();
    GraphMLDocument.read((GraphHandle)a, inputs((GraphHandle)a), b);
  }

  public void j(String a, y b, o c) {
    inputs.put(a, new GraphMLDocument.Key(a, null, c, b));
  }

  public void j(P a, y b, o c) {
    throw new UnsupportedOperationException();
  }

  public void j(String a, y b, K c, q d) {
    throw new UnsupportedOperationException();
  }

  public void j(String a, y b, K c, o d) {
    inputs.put(a, new GraphMLDocument.Key(a, c, d, b));
  }

  public void j(String a, Object b, K c, o d) {
    throw new UnsupportedOperationException();
  }

  public void j(P a, y b, q c) {
    throw new UnsupportedOperationException();
  }

  public L j(String a, o b) {
    return j_4(a, null, b);
  }

  public L j_4(String a, K b, o c) {
    L future = new L();
    // Each value read for this key goes to the returned L, whatever element it came from, because
    // this lambda is the key's only acceptor.
    inputs.put(a, new GraphMLDocument.Key(a, b, c, (y)(item, value) -> future.j(value)));
    return future;
  }

  public Object j(P a, o b) {
    throw new UnsupportedOperationException();
  }

  public void N(Object a, Object b) {
    deserializationProperties.put(a, b);
  }

  public void N_4(Object a) {
    deserializationProperties.remove(a);
  }

  public Object j_8(Object a) {
    return deserializationProperties.get(a);
  }

  public void N(t a) {
    throw new UnsupportedOperationException();
  }

  public void j(t a) {
    throw new UnsupportedOperationException();
  }

  public void N(q a) {
    throw new UnsupportedOperationException();
  }

  public void j(q a) {
    throw new UnsupportedOperationException();
  }

  public void N(j.n.j.t.y a) {
    throw new UnsupportedOperationException();
  }

  public void j(j.n.j.t.y a) {
    throw new UnsupportedOperationException();
  }

  /** The keys written for the graph: those of the output data providers. */
  protected List<GraphMLDocument.Key> outputs(GraphHandle graph) {
    return outputs;
  }

  /** The keys read into the graph, by name: those of the input data acceptors and futures. */
  protected Map<String, GraphMLDocument.Key> inputs(GraphHandle graph) {
    return inputs;
  }
}
