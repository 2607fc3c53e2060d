// Stand-in for the graph library's XmlXslIOHandler (obfuscated j.n.s): reads any XML by turning it into GraphML with
// its XSL stylesheet (on the JDK's XSLT) and handing that to its GraphML reader; it writes nothing.
package j.n;

import core.io.IOHandlerHandle;

import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class s extends IOHandlerHandle {
  private Source xslSource;
  private Templates stylesheet;
  private Z readerDelegate;

  public String j_4() {
    return "XML";
  }

  public String N_4() {
    return "xml";
  }

  public boolean t() {
    return false;
  }

  public void j(Source v) {
    xslSource = v;
    stylesheet = null;
  }

  public Source j_6() {
    return xslSource;
  }

  public void j(Object v) {
    readerDelegate = (Z)v;
  }

  public Z j_7() {
    return readerDelegate;
  }

  public void j(Object a, java.io.OutputStream b) {
    throw new UnsupportedOperationException();
  }

  public void j(Object a, InputStream b) throws IOException {
    ByteArrayOutputStream graphML = new ByteArrayOutputStream();
    try {
      if (stylesheet == null) stylesheet = TransformerFactory.newInstance().newTemplates(xslSource);
      stylesheet.newTransformer().transform(new StreamSource(b), new StreamResult(graphML));
    }
    catch (TransformerException e) {
      throw new IOException(e);
    }
    (readerDelegate != null ? readerDelegate : new Z()).j(a, new ByteArrayInputStream(graphML.toByteArray()));
  }
}
