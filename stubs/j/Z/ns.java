// Stand-in for the graph library's class j.Z.ns (obfuscated name).
package j.Z;

public class ns {
  private byte folderPolicy;
  private boolean innerGraphBindingAllowed;

  public byte N_9() {
    return folderPolicy;
  }

  public void j(byte p0) {
    folderPolicy = p0;
  }

  public boolean N_10() {
    return innerGraphBindingAllowed;
  }

  public void N(boolean p0) {
    innerGraphBindingAllowed = p0;
  }
}
