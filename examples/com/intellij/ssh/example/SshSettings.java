/*
 * Loads SSH configurations from a file into the application-level config manager, then shows the
 * SSH configurations settings page in a window. Its Apply button saves the page and lists what the
 * manager then holds. The file is read and registered before the page is created and reset, so the
 * page starts from those entries.
 */
package com.intellij.ssh.example;

import com.intellij.openapi.options.ConfigurationException;
import com.intellij.openapi.project.ProjectManager;
import com.intellij.ssh.config.unified.SshConfig;
import com.intellij.ssh.config.unified.SshConfigManager;
import com.intellij.ssh.ui.unified.SshConfigConfigurable;
import com.intellij.ssh.ui.unified.SshConfigVisibility;
import com.intellij.ssh.ui.unified.SshUiData;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Opens the "SSH Configurations" settings page in a window, on the configurations of a file, one a line in the form
 * {@code user@host:port password|key|agent}: {@code SshSettings configs.txt}. Apply prints the configurations saved.
 */
public final class SshSettings {
  public static void main(String[] args) throws Exception {
    SshConfigManager manager = SshConfigManager.getInstance(null);
    for (String line : Files.readAllLines(Path.of(args[0]))) {
      // Blank lines are skipped; each other line is trimmed and registered with application
      // visibility.
      if (!line.isBlank()) manager.register(SshUiData.createData(line.trim(), null, SshConfigVisibility.App));
    }
    SwingUtilities.invokeLater(() -> {
      SshConfigConfigurable page = new SshConfigConfigurable.Main(ProjectManager.getInstance().getDefaultProject());
      JFrame frame = new JFrame(page.getDisplayName());
      JButton apply = new JButton("Apply");
      apply.addActionListener(e -> {
        try {
          // apply stores the page's edits, and the names printed come from the manager afterwards;
          // a ConfigurationException leaves them unprinted and sends its message to standard
          // error.
          page.apply();
          for (SshConfig config : manager.getConfigs()) System.out.println(config.getName());
        }
        catch (ConfigurationException ex) {
          System.err.println(ex.getMessage());
        }
      });
      JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      buttons.add(apply);
      frame.add(page.createComponent(), BorderLayout.CENTER);
      frame.add(buttons, BorderLayout.SOUTH);
      // reset runs after createComponent, so the page's fields exist when they are filled from the
      // stored settings.
      page.reset();
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setSize(1100, 500);
      frame.setVisible(true);
    });
  }
}
