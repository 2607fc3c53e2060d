// Stand-in for the IDE platform's reference to a named remote configuration: its id and its name.
package com.intellij.remote;

public final class PresentableId {
  private final String myId;
  private final String myName;

  private PresentableId(String id, String name) {
    myId = id;
    myName = name;
  }

  public static PresentableId createId(String id, String name) {
    return id == null && name == null ? null : new PresentableId(id, name);
  }

  public String getId() {
    return myId;
  }

  public String getName() {
    return myName;
  }
}
