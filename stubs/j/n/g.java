// Stand-in for the graph library's SuffixFileFilter (obfuscated j.n.g).
package j.n;

import java.io.File;

public class g extends javax.swing.filechooser.FileFilter {
  public boolean accept(File a) {
    throw new UnsupportedOperationException();
  }

  public String j() {
    throw new UnsupportedOperationException();
  }

  public String getDescription() {
    throw new UnsupportedOperationException();
  }
}
