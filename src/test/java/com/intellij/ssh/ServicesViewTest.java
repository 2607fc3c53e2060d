package com.intellij.ssh;

import com.intellij.openapi.project.ProjectManager;
import com.intellij.openapi.project.Project;
import com.intellij.ssh.services.PortForwardingInfo;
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
  void sessionListsItsLocalForwardsLocalSideFirst() throws Exception {
    Project project = ProjectManager.getInstance().getDefaultProject();
    try (TestSshServer server = new TestSshServer(dir, null)) {
      SshSessionChannelFactory session = server.connect();
      int port = session.addLocalTunnelWithRandomLocalPort("127.0.0.1", 9);
      SshSessionServiceViewContributor contributor = new SshSessionServiceViewContributor(session);

      List<PortForwardingInfo> services = contributor.getServices(project);
      assertEquals(List.of(new PortForwardingInfo(true, String.valueOf(port), "127.0.0.1:9")), services);
      assertEquals(port + " → 127.0.0.1:9", contributor.getServiceDescriptor(project, services.get(0)).getPresentation().getPresentableText());
      assertEquals("SSH session", contributor.getViewDescriptor(project).getPresentation().getPresentableText());
      assertSame(session, contributor.asService());
      session.disconnect();
    }
    assertEquals(new PortForwardingInfo(true, "10.0.0.5:8080", "db:5432"), SshServiceViewContributorKt.parseLocalForwarding("10.0.0.5:8080:db:5432"));
    assertFalse(SshServiceViewContributorKt.isSshServiceViewEnabled());
  }
}
