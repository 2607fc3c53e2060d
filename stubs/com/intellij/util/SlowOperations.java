// Stand-in for the IDE platform's slow-operation checks on the event thread: nothing is checked here.
package com.intellij.util;

import com.intellij.openapi.application.AccessToken;

public final class SlowOperations {
  public static AccessToken knownIssue(String ytIssueId) {
    // An empty token that relaxes nothing, as nothing is checked here.
    return AccessToken.EMPTY_ACCESS_TOKEN;
  }
}
