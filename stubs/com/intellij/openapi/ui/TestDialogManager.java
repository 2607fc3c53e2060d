// Stand-in for the IDE platform's switch from message and input dialogs to test answers.
package com.intellij.openapi.ui;

public final class TestDialogManager {
  private static TestDialog ourTestDialog;
  private static TestInputDialog ourTestInputDialog;

  public static void setTestDialog(TestDialog testDialog) {
    ourTestDialog = testDialog;
  }

  public static void setTestInputDialog(TestInputDialog testInputDialog) {
    ourTestInputDialog = testInputDialog;
  }

  public static TestDialog getTestDialog() {
    return ourTestDialog;
  }

  public static TestInputDialog getTestInputDialog() {
    return ourTestInputDialog;
  }
}
