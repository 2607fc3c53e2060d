// Stand-in for the graph library's XGMLEncoder (obfuscated j.n.N.Q): writes GML sections and attributes as XML
// elements "section" and "attribute" (with key and type).
package j.n.N;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class Q extends H {
  private final Writer out;
  private int level;

  public Q(OutputStream out) throws IOException {
    this.out = new OutputStreamWriter(out, StandardCharsets.UTF_8);
    this.out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
  }

  public void j(String a) throws IOException {
    out.write("  ".repeat(level++) + "<section name=\"" + escape(a) + "\">\n");
  }

  public void j(String a, double b) throws IOException {
    attribute(a, "double", String.valueOf(b));
  }

  public void j(String a, int b) throws IOException {
    attribute(a, "int", String.valueOf(b));
  }

  public void j(String a, Object b) throws IOException {
    attribute(a, "String", String.valueOf(b));
  }

  public void j(String a, boolean b) throws IOException {
    attribute(a, "boolean", String.valueOf(b));
  }

  public void j(String a, String b) throws IOException {
    attribute(a, "String", b);
  }

  public void N() throws IOException {
    out.write("  ".repeat(--level) + "</section>\n");
    if (level == 0) out.flush();
  }

  public int j_5() {
    return level;
  }

  private void attribute(String key, String type, String value) throws IOException {
    out.write("  ".repeat(level) + "<attribute key=\"" + escape(key) + "\" type=\"" + type + "\">" + escape(value) + "</attribute>\n");
  }

  private static String escape(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
