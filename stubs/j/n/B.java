// Stand-in for the graph library's ZipGraphMLIOHandler (obfuscated j.n.B): GraphML in a zip archive's one entry.
package j.n;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class B extends Z {
  public String j_4() {
    return "Zipped GraphML";
  }

  public String N_4() {
    return "graphmlz";
  }

  public void j(Object a, InputStream b) throws IOException {
    ZipInputStream zip = new ZipInputStream(b);
    if (zip.getNextEntry() == null) throw new IOException("empty archive");
    super.j(a, zip);
  }

  public void j(Object a, OutputStream b) throws IOException {
    ZipOutputStream zip = new ZipOutputStream(b);
    zip.putNextEntry(new ZipEntry("graph.graphml"));
    super.j(a, zip);
    zip.closeEntry();
    zip.finish();
  }
}
