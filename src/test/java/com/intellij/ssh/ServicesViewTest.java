/*
 * Opens a session through the application's SSH connection service, adds a local tunnel and checks
 * that the services view root lists the session only while a system property enables it. The
 * session's entry has the tunnel as a child, shown as "localPort → host:port", and disconnecting
 * removes the entry. The test also checks parsing of a four-part local forward string.
 */
package com.intellij.ssh;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.ProjectManager;
import com.intellij.openapi.project.Project;
import com.intellij.ssh.config.AuthMethod;
import com.intellij.ssh.services.PortForwardingInfo;
import com.intellij.ssh.services.SshServiceViewContributor;
import com.intellij.ssh.services.SshServiceViewContributorKt;
import com.intellij.ssh.services.SshSessionServiceViewContributor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ServicesViewTest {
  @TempDir Path dir;

  @Test
  void rootListsTheServiceSessionsWithTheirLocalForwardsLocalSideFirst() throws Exception {
    Project project = ProjectManager.getInstance().getDefaultProject();
    SshServiceViewContributor root = new SshServiceViewContributor();
    try (TestSshServer server = new TestSshServer(dir, null)) {
      SshSessionChannelFactory session = (SshSessionChannelFactory)ApplicationManager.getApplication().getService(SshConnectionService.class)
        .connect(TestSshServer.session(server.config(AuthMethod.Password.INSTANCE.toAuthMethods()), TestSshServer.PASSWORD));
      int port = session.addLocalTunnelWithRandomLocalPort("127.0.0.1", 9);
      // Without the property the root lists nothing, even with a live session.
      assertTrue(root.getServices(project).isEmpty());
      System.setProperty("ide.service.view.show.ssh.connections", "true");
      // Other sessions may be listed too, so the entry is picked by identity.
      SshSessionServiceViewContributor contributor =
        root.getServices(project).stream().filter(it -> it.asService() == session).findFirst().orElseThrow();

      List<PortForwardingInfo> services = contributor.getServices(project);
      // The local port comes first and the target "host:port" second.
      assertEquals(List.of(new PortForwardingInfo(true, String.valueOf(port), "127.0.0.1:9")), services);
      assertEquals(port + " → 127.0.0.1:9", contributor.getServiceDescriptor(project, services.get(0)).getPresentation().getPresentableText());
      assertEquals("SSH session", root.getServiceDescriptor(project, contributor).getPresentation().getPresentableText());
      session.disconnect();
      assertTrue(root.getServices(project).stream().noneMatch(it -> it.asService() == session));
    }
    finally {
      // Cleared even on failure, so later tests see the default.
      System.clearProperty("ide.service.view.show.ssh.connections");
    }
    assertEquals(new PortForwardingInfo(true, "10.0.0.5:8080", "db:5432"), SshServiceViewContributorKt.parseLocalForwarding("10.0.0.5:8080:db:5432"));
  }
}
