// Stand-in for the graph library's SuffixFileFilter (obfuscated j.n.g): accepts folders and the files named with
// its suffix.
package j.n;

import javax.swing.filechooser.FileFilter;
import java.io.File;

public class g extends FileFilter {
  private final String suffix;
  private final String description;

  public g(String suffix, String description) {
    this.suffix = suffix;
    this.description = description;
  }

  public boolean accept(File a) {
    return a.isDirectory() || a.getName().toLowerCase().endsWith("." + suffix.toLowerCase());
  }

  public String j() {
    return suffix;
  }

  public String getDescription() {
    return description;
  }
}
