package layout.organic;

/**
 * Passed to a constructor only to pick it: a caller must hold one.
 */
final class AccessToken {
  /**
   * The only instance; the private constructor prevents any other.
   */
  static final AccessToken INSTANCE = new AccessToken();

  private AccessToken() {
  }
}
