// Stand-in for the graph library's AbstractOutputHandler (obfuscated j.n.j.N.C).
package j.n.j.N;

import j.n.j.K;
import java.util.Collection;
import java.util.Set;

/**
 * The stub keeps only the scope, default value, precedence, valid scopes and key-default flag;
 * every other method throws UnsupportedOperationException, whereas the library's output handler
 * carries out the call.
 */
public class C {
  private K scope;
  private Object defaultValue;
  private n precedence;
  private Set validScopes;
  private boolean writeKeyDefault;

  public K j_6() {
    return scope;
  }

  public void j(K v) {
    scope = v;
  }

  public void j(Y a) {
    throw new UnsupportedOperationException();
  }

  public void j(String a) {
    throw new UnsupportedOperationException();
  }

  public void N(String a) {
    throw new UnsupportedOperationException();
  }

  public void j(j.n.j.o a) {
    throw new UnsupportedOperationException();
  }

  public void N(K a) {
    throw new UnsupportedOperationException();
  }

  public Object j_7() {
    return defaultValue;
  }

  public void j(Object v) {
    defaultValue = v;
  }

  public boolean j_8() {
    throw new UnsupportedOperationException();
  }

  public n j_4() {
    return precedence;
  }

  public void j(n v) {
    precedence = v;
  }

  public Collection N() {
    throw new UnsupportedOperationException();
  }

  public Collection j() {
    throw new UnsupportedOperationException();
  }

  public boolean j_5(a a) {
    throw new UnsupportedOperationException();
  }

  public Set j_9() {
    return validScopes;
  }

  public void j(Set v) {
    validScopes = v;
  }

  public void j(a a) {
    throw new UnsupportedOperationException();
  }

  public void N(a a) {
    throw new UnsupportedOperationException();
  }

  public void j(boolean v) {
    writeKeyDefault = v;
  }

  public boolean N_5() {
    return writeKeyDefault;
  }
}
