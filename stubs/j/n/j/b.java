// Stand-in for the graph library's GraphMLHandler (obfuscated j.n.j.b).
package j.n.j;

import j.n.j.N.R;
import j.n.j.N.e;
import j.n.j.t.q;
import j.n.j.t.t;
import j.t.U;
import j.t.i;
import j.t.y;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;

public class b {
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

  public void j(U a, OutputStream b) {
    throw new UnsupportedOperationException();
  }

  public void j(U a, OutputStream b, String c) {
    throw new UnsupportedOperationException();
  }

  public void j(U a, Writer b) {
    throw new UnsupportedOperationException();
  }

  public void j(String a, i b, K c, o d) {
    throw new UnsupportedOperationException();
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
    throw new UnsupportedOperationException();
  }

  public void j(Object a) {
    throw new UnsupportedOperationException();
  }

  public Object N(Object a) {
    throw new UnsupportedOperationException();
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

  public void j(U a, InputStream b) {
    throw new UnsupportedOperationException();
  }

  public void j(U a, Object b) {
    throw new UnsupportedOperationException();
  }

  public void j(String a, y b, o c) {
    throw new UnsupportedOperationException();
  }

  public void j(P a, y b, o c) {
    throw new UnsupportedOperationException();
  }

  public void j(String a, y b, K c, q d) {
    throw new UnsupportedOperationException();
  }

  public void j(String a, y b, K c, o d) {
    throw new UnsupportedOperationException();
  }

  public void j(String a, Object b, K c, o d) {
    throw new UnsupportedOperationException();
  }

  public void j(P a, y b, q c) {
    throw new UnsupportedOperationException();
  }

  public Object j(String a, o b) {
    throw new UnsupportedOperationException();
  }

  public Object j_4(String a, K b, o c) {
    throw new UnsupportedOperationException();
  }

  public Object j(P a, o b) {
    throw new UnsupportedOperationException();
  }

  public void N(Object a, Object b) {
    throw new UnsupportedOperationException();
  }

  public void N_4(Object a) {
    throw new UnsupportedOperationException();
  }

  public Object j_8(Object a) {
    throw new UnsupportedOperationException();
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
}
