/*
 * Checks how IdentityAgent parses a setting value: "None" gives NONE, a leading $ or the bare name
 * SSH_AUTH_SOCK gives an environment variable, and any other value is kept as written as a path.
 */
package com.intellij.ssh.config;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class IdentityAgentTest {
  @Test
  void parsesEachKindOfValue() {
    assertEquals(new IdentityAgent(IdentityAgent.Type.NONE, ""), new IdentityAgent("None"));
    assertEquals(new IdentityAgent(IdentityAgent.Type.ENVIRONMENT_VARIABLE, "MY_SOCK"), new IdentityAgent("$MY_SOCK"));
    assertEquals(new IdentityAgent(IdentityAgent.Type.ENVIRONMENT_VARIABLE, "SSH_AUTH_SOCK"), new IdentityAgent("SSH_AUTH_SOCK"));
    assertEquals(new IdentityAgent(IdentityAgent.Type.PATH, "~/.ssh/agent.sock"), new IdentityAgent("~/.ssh/agent.sock"));
  }
}
