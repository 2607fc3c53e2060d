// Stand-in for the obfuscator's string runtime: the link type its hash nodes chain through.
package com.intellij.ide.strings;

public interface ChainLink {
  long advance(long delta);

  void appendNode(ChainLink newLink);

  boolean precedes(ChainLink other);
}
