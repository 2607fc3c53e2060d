// Stand-in for the graph library's XmlXslIOHandler (obfuscated j.n.s).
package j.n;

import java.io.InputStream;
import java.io.OutputStream;

public class s extends core.io.IOHandlerHandle {
  private javax.xml.transform.Source xslSource;
  private Object readerDelegate;

  public void j(javax.xml.transform.Source v) {
    xslSource = v;
  }

  public javax.xml.transform.Source j_6() {
    return xslSource;
  }

  public void j(Object v) {
    readerDelegate = v;
  }

  public Object j_7() {
    return readerDelegate;
  }

  public void j(Object a, OutputStream b) {
    throw new UnsupportedOperationException();
  }

  public void j(Object a, InputStream b) {
    throw new UnsupportedOperationException();
  }
}
