// Stand-in for the graph library's polyline edge realizer (obfuscated j.Z.qo).
package j.Z;

public class qo extends qZ {
  public qo() {
  }

  public qo(qZ realizer) {
    super(realizer);
  }
}
