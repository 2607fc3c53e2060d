/*
 * Puts an application-wide SSH config store and an optional project store behind one manager. Each
 * config is routed to one store by its project-level flag, and reads merge both stores or search
 * the project store first. Every mutation is bracketed by startCollectingNotifications and
 * handleNotifications. While that bracket is open, the listeners on both stores only set flags.
 * When the outermost bracket closes, at most one SSH_CONFIGS event is published, so calls to the
 * two methods must be paired.
 */
package com.intellij.ssh.config.unified;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.remote.AuthType;
import com.intellij.remote.PresentableId;
import com.intellij.ssh.Ssh;
import com.intellij.ssh.SshBackendLibrary;
import com.intellij.ssh.ui.unified.SshUiData;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.messages.MessageBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.Unmodifiable;

public class SshConfigManagerImpl implements SshConfigManager, Disposable {
  private static final Logger LOG = Logger.getInstance(SshConfigManagerImpl.class);
  /**
   * Application store; always present, and the fallback for every lookup.
   */
  @NotNull private final SshConfigManagerBase.App myAppBase;
  /**
   * Null for the application-level manager; every project-level operation asserts or checks it
   * first.
   */
  @Nullable private final SshConfigManagerBase.Project myProjectBase;
  private SshConfigManagerBase.Listener myProjectListener;
  private SshConfigManagerBase.Listener myAppListener;
  /**
   * Nesting depth of open notification batches; while it is above zero, store change events only
   * set the two flags below.
   */
  private int myCollectingChangesLevel = 0;
  /**
   * Set when the application store changed during the current batch; read and cleared by
   * flushPendingNotifications.
   */
  private boolean myHasAppChanges = false;
  private boolean myHasProjectChanges = false;

  @SuppressWarnings({"NullableProblems", "ConstantConditions"})
  private SshConfigManagerImpl(@Nullable final Project project) {
    myAppBase = ApplicationManager.getApplication().getService(SshConfigManagerBase.App.class);
    myAppListener = new SshConfigManagerBase.Listener() {
      @Override
      public void changed(@NotNull ConfigsData data) {
        // Inside a batch the change is only recorded, so a multi-step mutation yields one event
        // instead of one per store call.
        if (myCollectingChangesLevel > 0) {
          myHasAppChanges = true;
        }
        else {
          notifyConfigsChanged(true);
        }
      }
    };
    myAppBase.addChangeListener(myAppListener);

    if (project != null) {
      myProjectBase = project.getService(SshConfigManagerBase.Project.class);
      myProjectListener = new SshConfigManagerBase.Listener() {
        @Override
        public void changed(@NotNull ConfigsData data) {
          if (myCollectingChangesLevel > 0) {
            myHasProjectChanges = true;
          }
          else {
            notifyConfigsChanged(false);
          }
        }
      };
      myProjectBase.addChangeListener(myProjectListener);
    } else {
      myProjectBase = null;
    }
  }

  public void removeDataConfig(@NotNull SshUiData data) {
    // The batch wraps the removal and the password-safe erase, so this call publishes at most one
    // event.
    startCollectingNotifications();

    // Project-level data with no project store fails the assertion; the next line would then fail
    // on the null store.
    if (data.getConfig().isProjectLevel()) {
      LOG.assertTrue(myProjectBase != null);
      myProjectBase.removeFromSavedAndCurrent(data);
    }
    else {
      myAppBase.removeFromSavedAndCurrent(data);
    }
    data.getConfig().eraseAuthDataFromPasswordSafe();

    handleNotifications(false);
  }

  @NotNull
  @Override
  public @Unmodifiable List<SshConfig> getConfigs() {
    // Built from last-saved data only, so edits applied through setCurrentData but not yet applied
    // are not included.
    return ContainerUtil.map(getLastSavedAndCurrentData().getLastSavedData(), d -> d.getConfig());
  }

  @NotNull
  @Override
  public ConfigsData getLastSavedAndCurrentData() {
    ConfigsData appData = myAppBase.getLastSavedAndCurrentData();
    if (myProjectBase == null) {
      return appData;
    } else {
      ConfigsData projectData = myProjectBase.getLastSavedAndCurrentData();
      return appData.createMerged(projectData);
    }
  }

  @NotNull
  private MessageBus resolveMessageBus() {
    // Uses the project bus when a project store with a project exists, and the application bus
    // otherwise.
    MessageBus bus = (myProjectBase != null && myProjectBase.getProject() != null) ? myProjectBase.getProject().getMessageBus() :
                     ApplicationManager.getApplication().getMessageBus();
    return bus;
  }

  @Override
  public void setCurrentData(@NotNull List<SshUiData> newData, @NotNull Listener source) {
    startCollectingNotifications();
    // Each entry goes to exactly one store by its own flag; without a project store, project-level
    // entries are only asserted absent and never reach a store.
    Split split = new Split(newData);
    if (myProjectBase != null) {
      myProjectBase.setCurrentData(split.myProjectData);
    } else {
      LOG.assertTrue(split.myProjectData.isEmpty());
    }
    myAppBase.setCurrentData(split.myAppData);

    handleNotifications(false);
  }

  @Override
  public void startCollectingNotifications() {
    // Flags are reset only when the outermost batch opens, so nested batches keep changes recorded
    // by earlier steps.
    if (myCollectingChangesLevel == 0) {
      myHasAppChanges = false;
      myHasProjectChanges = false;
    }
    myCollectingChangesLevel++;
  }

  @Override
  public void handleNotifications(boolean asyncTransaction) {
    // Only the call that brings the depth back to zero flushes; inner calls just unwind one level.
    myCollectingChangesLevel--;
    if (myCollectingChangesLevel == 0) {
      if (asyncTransaction) {
        // A deferred flush checks the depth again, so it publishes nothing if another batch is
        // open when it runs.
        ApplicationManager.getApplication().invokeLater(() -> {
          flushPendingNotifications();
        });
      } else {
        flushPendingNotifications();
      }
    }
  }

  private void flushPendingNotifications() {
    if (myCollectingChangesLevel == 0) {
      // Application changes take precedence: if both flags are set, only one event is sent on the
      // application bus, and the project flag is cleared too.
      if (myHasAppChanges) {
        notifyConfigsChanged(true);
      }
      else if (myHasProjectChanges) {
        notifyConfigsChanged(false);
      }
      myHasAppChanges = false;
      myHasProjectChanges = false;
    }
  }

  private void notifyConfigsChanged(boolean isAppConfig) {
    // Application changes go to the application bus; project changes go to the project bus when
    // one is available.
    MessageBus bus = isAppConfig ? ApplicationManager.getApplication().getMessageBus() : resolveMessageBus();
    bus.syncPublisher(SSH_CONFIGS).sshConfigsChanged();
  }

  @Override
  public void applyData(@NotNull List<SshUiData> data, @Nullable Listener source) {
    startCollectingNotifications();
    Split split = new Split(data);
    if (myProjectBase != null) {
      myProjectBase.applyData(split.myProjectData);
    }
    else {
      LOG.assertTrue(split.myProjectData.isEmpty());
    }
    myAppBase.applyData(split.myAppData);

    handleNotifications(false);
  }

  @Override
  public void disposeCurrentData() {
    // Reverts both stores to their last-saved data inside one batch, so at most one event results.
    startCollectingNotifications();
    if (myProjectBase != null) {
      myProjectBase.applyLastSavedData();
    }
    myAppBase.applyLastSavedData();
    handleNotifications(false);
  }

  /**
   * Used only by registerData; it stores the data in the store matching its level, then saves its
   * auth data to the password safe.
   */
  private void addDataConfig(@NotNull SshUiData sshConfig) {
    startCollectingNotifications();

    if (sshConfig.getConfig().isProjectLevel()) {
      LOG.assertTrue(myProjectBase != null);
      myProjectBase.addToSavedAndCurrent(sshConfig);
    }
    else {
      myAppBase.addToSavedAndCurrent(sshConfig);
    }
    sshConfig.saveAuthDataToPasswordSafe();

    handleNotifications(false);
  }

  @NotNull
  @Override
  public SshUiData moveDataConfig(@NotNull SshUiData data) {
    // Moving needs both stores, so calling this on the application-level manager fails the
    // assertion.
    LOG.assertTrue(myProjectBase != null);

    startCollectingNotifications();
    // The stores are updated while the config still carries its old level, and the flag is flipped
    // afterwards. Example: a project-level entry is removed from the project store, added to the
    // application store, then marked application-level.
    if (data.getConfig().isProjectLevel()) {
      myProjectBase.removeFromSavedAndCurrent(data);
      myAppBase.addToSavedAndCurrent(data);
    }
    else {
      myProjectBase.addToSavedAndCurrent(data);
      myAppBase.removeFromSavedAndCurrent(data);
    }
    data.getConfig().setProjectLevel(!data.getConfig().isProjectLevel());
    handleNotifications(false);
    return data;
  }

  @Nullable
  @Override
  public SshUiData findCurrentDataByName(@Nullable String sshConfigName) {
    // Null or empty names return null. Otherwise the project store is searched first, so a project
    // entry with the same name shadows an application entry.
    if (StringUtil.isEmpty(sshConfigName)) {
      return null;
    } else {
      SshUiData result = null;
      if (myProjectBase != null) {
        result = myProjectBase.findCurrentByDataName(sshConfigName);
      }
      if (result == null) {
        result = myAppBase.findCurrentByDataName(sshConfigName);
      }
      return result;
    }
  }

  @Nullable
  @Override
  public SshUiData findCurrentData(PresentableId presentableId) {
    // Same project-then-application search order as findCurrentDataByName, keyed by the
    // presentable id.
    if (presentableId == null) {
      return null;
    }
    else {
      SshUiData result = null;
      if (myProjectBase != null) {
        result = myProjectBase.findCurrentByData(presentableId);
      }
      if (result == null) {
        result = myAppBase.findCurrentByData(presentableId);
      }
      return result;
    }
  }

  @Nullable
  @Override
  public SshUiData findCurrentDataById(@Nullable String id) {
    // Null or empty ids return null without searching.
    if (StringUtil.isEmpty(id)) {
      return null;
    }
    else {
      SshUiData result = null;
      if (myProjectBase != null) {
        result = myProjectBase.findCurrentByDataId(id);
      }
      if (result == null) {
        result = myAppBase.findCurrentByDataId(id);
      }
      return result;
    }
  }

  @NotNull
  @Override
  public SshConfig register(boolean projectLevel,
                            @Nullable String host,
                            @Nullable String port,
                            @Nullable String username,
                            AuthType authType,
                            @Nullable String password,
                            @Nullable String passphrase,
                            boolean savePassword,
                            boolean savePassphrase,
                            @Nullable String keyPath,
                            @Nullable String customName) {
    // This overload always passes true for isOpenSshConfigUsageForced.
    return registerData(projectLevel, host, port, username, authType,
                          password, passphrase, savePassword, savePassphrase, true, keyPath, customName).getConfig();
  }

  @NotNull
  @Override
  public SshConfig register(boolean projectLevel,
                            @Nullable String host,
                            @Nullable String port,
                            @Nullable String username,
                            AuthType authType,
                            @Nullable String password,
                            @Nullable String passphrase,
                            boolean savePassword,
                            boolean savePassphrase,
                            boolean isOpenSshConfigUsageForced,
                            @Nullable String keyPath,
                            @Nullable String customName) {
    return registerData(projectLevel, host, port, username, authType,
                          password, passphrase, savePassword, savePassphrase, isOpenSshConfigUsageForced, keyPath, customName).getConfig();
  }

  @NotNull
  @Override
  public SshUiData register(@NotNull SshUiData data) {
    // Registers the data's field values and returns whatever registerData yields, which can be an
    // existing entry rather than the object passed in.
    return registerData(data.getConfig().isProjectLevel(), data.getHost(), data.getLiteralPort(), data.getUserName(), data.getAuthType(),
                        data.getPassword(), data.getPassphrase(), data.isStorePassword(), data.isStorePassphrase(), data.isOpenSshConfigUsageForced(),
                        data.getPrivateKeyFile(), data.getConfig().getCustomName());
  }

  @NotNull
  private SshUiData registerData(boolean projectLevel,
                                 @Nullable String host,
                                 @Nullable String port,
                                 @Nullable String username,
                                 AuthType authType,
                                 @Nullable String password,
                                 @Nullable String passphrase,
                                 boolean savePassword,
                                 boolean savePassphrase,
                                 boolean isOpenSshConfigUsageForced,
                                 @Nullable String keyPath,
                                 @Nullable String customName) {

    // A project-level registration on the application-level manager is rejected before anything is
    // created.
    if (projectLevel && myProjectBase == null) {
      throw new IllegalStateException("Use project service for project-level configs");
    }
    SshConfig.AuthData authData =
      SshConfig.AuthData.create(password, passphrase, savePassword, savePassphrase);

    // Reuse is only attempted when host and port are valid. A project-level request searches the
    // project store and then the application store, so it can return an existing application-level
    // entry.
    if (isHostAndPortValid(host, port)) {
      SshUiData existingData = null;
      if (projectLevel) {
        existingData = myProjectBase.findExistingData(host, port, username, authType);
      }
      if (existingData == null) {
        existingData = myAppBase.findExistingData(host, port, username, authType);
      }
      if (existingData != null) {
        // The key path is captured before the merge. The first flag tells whether the merge left
        // the stored path unchanged; the second tells whether the stored path now equals the
        // requested one. Example: old "a", requested "b", merged result "b" gives false and true.
        String oldKeyPath = existingData.getPrivateKeyFile();
        SshConfig config = existingData.getConfig();
        config.mergeKeyPath(keyPath);
        existingData.mergeAndSaveAuthData(authData, Objects.equals(oldKeyPath, existingData.getPrivateKeyFile()),
                                          Objects.equals(keyPath, existingData.getPrivateKeyFile()));
        config.mergeCustomName(customName);
        return existingData;
      }
    }
    // The numeric port is created as 0 and then overwritten by the literal port string, so an
    // unparsed port text is kept as given.
    SshConfig config = SshConfig.create(projectLevel, host, 0, username, authType, keyPath);
    config.setLiteralPort(port);
    config.setOpenSshConfigUsageForced(isOpenSshConfigUsageForced);
    SshUiData holder = new SshUiData(config, authData);
    addDataConfig(holder);
    // The custom name is applied after addDataConfig has stored the config and its batch has
    // closed and published.
    config.setCustomName(customName);
    return holder;
  }

  @Nullable
  @Override
  public SshConfig getConfigFromInitialMappingNameToId(@NotNull String initialMappingName) {
    // Project mappings take precedence. The id found is then resolved through findConfigById,
    // which searches both stores again.
    String id = null;
    if (myProjectBase != null) {
      id = myProjectBase.getIdFromInitialName(initialMappingName);
    }
    if (id == null) {
      id = myAppBase.getIdFromInitialName(initialMappingName);
    }
    return id == null ? null : findConfigById(id);
  }

  @Override
  public boolean isPassphraseMayBeRequired(String keyPath) {
    // Delegates to Ssh with the currently selected SSH backend library.
    return Ssh.isPassphraseMayBeRequired(keyPath, SshBackendLibrary.get());
  }

  @Override
  public void dispose() {
    // Unsubscribes from each store this manager subscribed to; the project listener exists only
    // when a project store does.
    myAppBase.removeChangeListener(myAppListener);
    myAppListener = null;
    if (myProjectBase != null) {
      myProjectBase.removeChangeListener(myProjectListener);
      myProjectListener = null;
    }
  }

  /**
   * Valid means a non-empty host, a non-empty port string, and a port that parseSshPort maps to 0
   * or more. For example, a host with an empty port string is invalid, which forces registerData
   * to create a new config.
   */
  private static boolean isHostAndPortValid(@Nullable String host, @Nullable String portString) {
    if (StringUtil.isEmpty(host)) {
      return false;
    }
    if (StringUtil.isEmpty(portString)) {
      return false;
    }
    return SshConfig.parseSshPort(portString) > -1;
  }

  @Nullable
  @Override
  public SshConfig findConfigByName(String sshConfigName) {
    // The empty check matches findCurrentDataByName; the result is the config of the first match,
    // project before application.
    if (StringUtil.isEmpty(sshConfigName)) {
      return null;
    }

    SshUiData data = findCurrentDataByName(sshConfigName);
    return data == null ? null : data.getConfig();
  }

  @Override
  public @Nullable SshConfig findConfigById(String configId) {
    // Null or empty ids return null; otherwise the config of the current data found by id, project
    // first.
    if (StringUtil.isEmpty(configId)) {
      return null;
    }

    SshUiData data = findCurrentDataById(configId);
    return data == null ? null : data.getConfig();
  }

  @Nullable
  @Override
  public SshConfig findConfig(@Nullable PresentableId presentableId) {
    // A null id is handled by findCurrentData, which returns null.
    SshUiData data = findCurrentData(presentableId);
    return data == null ? null : data.getConfig();
  }

  /**
   * Partitions a data list by each entry's project-level flag, keeping input order within each
   * part.
   */
  private static final class Split {
    private final List<SshUiData> myProjectData;
    private final List<SshUiData> myAppData;

    /**
     * Every entry lands in exactly one list, and an empty input yields two empty lists.
     */
    private Split(@NotNull List<SshUiData> data) {
      myProjectData = new ArrayList<>();
      myAppData = new ArrayList<>();
      for (SshUiData d : data) {
        if (d.getConfig().isProjectLevel()) {
          myProjectData.add(d);
        }
        else {
          myAppData.add(d);
        }
      }
    }
  }

  /**
   * Manager bound to a project, so both stores and the project message bus are in use.
   */
  public static final class ProjectLevel extends SshConfigManagerImpl {
    public ProjectLevel(@NotNull Project project) {
      super(project);
    }
  }

  /**
   * Manager with no project store: project-level registration throws, and lookups search only the
   * application store.
   */
  public static final class AppLevel extends SshConfigManagerImpl {
    public AppLevel() {
      super(null);
    }
  }
}
