// Stand-in for the IDE platform's token closed at the end of a try-with-resources block.
package com.intellij.openapi.application;

public abstract class AccessToken implements AutoCloseable {
  public static final AccessToken EMPTY_ACCESS_TOKEN = new AccessToken() {
    @Override
    public void finish() {
    }
  };

  @Override
  public final void close() {
    finish();
  }

  public abstract void finish();
}
