/*
 * Declares how SSH configurations are looked up, edited, saved and registered at application or
 * project level, and the two message-bus topics that announce changes. getInstance picks the
 * level: the application service for no project or the default project, otherwise the project's
 * own service. ConfigsData carries two lists side by side, the last saved configurations and the
 * ones being edited, and can be joined with another pair. Listeners get list changes and
 * per-configuration auth-data changes through the two topics.
 */
package com.intellij.ssh.config.unified;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.Project;
import com.intellij.remote.AuthType;
import com.intellij.remote.PresentableId;
import com.intellij.ssh.ui.unified.SshUiData;
import com.intellij.util.messages.Topic;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The SSH configurations known to the application and, for a project, to that project: the saved ones and the ones
 * being edited ("current"), with change notices on {@link #SSH_CONFIGS} and {@link #SSH_CONFIG_AUTH}.
 */
public interface SshConfigManager {
  /**
   * Both topics share the Listener type, and both of its callbacks have empty defaults, so a
   * subscriber overrides only the one it needs.
   */
  Topic<Listener> SSH_CONFIGS = new Topic<>(Listener.class);
  Topic<Listener> SSH_CONFIG_AUTH = new Topic<>(Listener.class);

  /**
   * The application-level manager for null or the default project, else the project's own.
   */
  static @NotNull SshConfigManager getInstance(@Nullable Project project) {
    // The default project uses the application-level store instead of a project service of its
    // own.
    return project == null || project.isDefault()
           ? ApplicationManager.getApplication().getService(SshConfigManagerImpl.AppLevel.class)
           : project.getService(SshConfigManagerImpl.ProjectLevel.class);
  }

  interface Listener {
    default void sshConfigsChanged() {
    }

    default void sshConfigAuthDataChanged(@NotNull SshConfig config) {
    }
  }

  /**
   * The saved configurations and the ones being edited.
   */
  final class ConfigsData {
    private final List<SshUiData> myLastSavedData;
    private final List<SshUiData> myCurrentData;

    /**
     * The lists are kept as given, not copied, so later changes the caller makes to them show
     * through the getters.
     */
    public ConfigsData(@NotNull List<SshUiData> lastSavedData, @NotNull List<SshUiData> currentData) {
      myLastSavedData = lastSavedData;
      myCurrentData = currentData;
    }

    public @NotNull List<SshUiData> getLastSavedData() {
      return myLastSavedData;
    }

    public @NotNull List<SshUiData> getCurrentData() {
      return myCurrentData;
    }

    /**
     * Joins this pair with other: this object's entries come first in each list, and duplicates
     * are kept. Both inputs stay unchanged because new lists are built. For example, saved [a]
     * merged with saved [b] gives saved [a, b].
     */
    public @NotNull ConfigsData createMerged(@NotNull ConfigsData other) {
      List<SshUiData> saved = new ArrayList<>(myLastSavedData);
      saved.addAll(other.myLastSavedData);
      List<SshUiData> current = new ArrayList<>(myCurrentData);
      current.addAll(other.myCurrentData);
      return new ConfigsData(saved, current);
    }
  }

  @NotNull List<SshConfig> getConfigs();

  @NotNull ConfigsData getLastSavedAndCurrentData();

  void setCurrentData(@NotNull List<SshUiData> newData, @NotNull Listener source);

  void startCollectingNotifications();

  void handleNotifications(boolean asyncTransaction);

  void applyData(@NotNull List<SshUiData> data, @Nullable Listener source);

  void disposeCurrentData();

  @NotNull SshUiData moveDataConfig(@NotNull SshUiData data);

  @Nullable SshUiData findCurrentDataByName(@Nullable String sshConfigName);

  @Nullable SshUiData findCurrentData(PresentableId presentableId);

  @Nullable SshUiData findCurrentDataById(@Nullable String id);

  @NotNull SshConfig register(boolean projectLevel, @Nullable String host, @Nullable String port, @Nullable String username,
                              AuthType authType, @Nullable String password, @Nullable String passphrase, boolean savePassword,
                              boolean savePassphrase, @Nullable String keyPath, @Nullable String customName);

  /**
   * Differs from the overload above only in the isOpenSshConfigUsageForced flag.
   */
  @NotNull SshConfig register(boolean projectLevel, @Nullable String host, @Nullable String port, @Nullable String username,
                              AuthType authType, @Nullable String password, @Nullable String passphrase, boolean savePassword,
                              boolean savePassphrase, boolean isOpenSshConfigUsageForced, @Nullable String keyPath,
                              @Nullable String customName);

  @NotNull SshUiData register(@NotNull SshUiData data);

  @Nullable SshConfig getConfigFromInitialMappingNameToId(@NotNull String initialMappingName);

  boolean isPassphraseMayBeRequired(String keyPath);

  @Nullable SshConfig findConfigByName(String sshConfigName);

  @Nullable SshConfig findConfigById(String configId);

  @Nullable SshConfig findConfig(@Nullable PresentableId presentableId);
}
