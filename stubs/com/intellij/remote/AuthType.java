// Stand-in for the IDE platform's SSH authentication kinds.
package com.intellij.remote;

public enum AuthType {
  PASSWORD, KEY_PAIR, OPEN_SSH
}
