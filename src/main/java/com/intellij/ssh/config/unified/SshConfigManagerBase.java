/*
 * Keeps the SSH configurations of one level in two lists, the last saved ones and the current ones
 * being edited. After each mutation, listeners get a fresh snapshot of both lists. Mutations lock
 * the instance only while they change the lists and fire the event after the lock is released.
 * Entries are matched by configuration id when added or removed, and most lookups search the
 * current list only.
 */
package com.intellij.ssh.config.unified;

import com.intellij.remote.AuthType;
import com.intellij.remote.PresentableId;
import com.intellij.ssh.ui.unified.SshUiData;
import com.intellij.util.EventDispatcher;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The SSH configurations of one level (application or project): the saved list and the list being edited, with a
 * change notice after each change.
 */
public abstract class SshConfigManagerBase {
  private final EventDispatcher<Listener> myDispatcher = EventDispatcher.create(Listener.class);
  private final List<SshUiData> myLastSavedData = new ArrayList<>();
  private final List<SshUiData> myCurrentData = new ArrayList<>();

  public interface Listener {
    void changed(@NotNull SshConfigManager.ConfigsData data);
  }

  public void addChangeListener(@NotNull Listener listener) {
    myDispatcher.addListener(listener);
  }

  public void removeChangeListener(@NotNull Listener listener) {
    myDispatcher.removeListener(listener);
  }

  /**
   * Both lists are copied under the lock, so the snapshot is consistent and callers can't change
   * the manager's state through it.
   */
  public synchronized @NotNull SshConfigManager.ConfigsData getLastSavedAndCurrentData() {
    return new SshConfigManager.ConfigsData(new ArrayList<>(myLastSavedData), new ArrayList<>(myCurrentData));
  }

  public void addToSavedAndCurrent(@NotNull SshUiData data) {
    synchronized (this) {
      // Afterwards each list holds exactly one entry with this id, moved to the end.
      replaceOrAdd(myLastSavedData, data);
      replaceOrAdd(myCurrentData, data);
    }
    fireChanged();
  }

  public void removeFromSavedAndCurrent(@NotNull SshUiData data) {
    synchronized (this) {
      String id = data.getConfig().getId();
      myLastSavedData.removeIf(d -> d.getConfig().getId().equals(id));
      myCurrentData.removeIf(d -> d.getConfig().getId().equals(id));
    }
    fireChanged();
  }

  public void setCurrentData(@NotNull List<SshUiData> data) {
    synchronized (this) {
      myCurrentData.clear();
      myCurrentData.addAll(data);
    }
    fireChanged();
  }

  /**
   * Saves the list given, their secrets in the password store.
   */
  public void applyData(@NotNull List<SshUiData> data) {
    synchronized (this) {
      myLastSavedData.clear();
      myLastSavedData.addAll(data);
      myCurrentData.clear();
      myCurrentData.addAll(data);
    }
    // Secrets are written after the lock is released, so password-store work doesn't run under the
    // lock, and the lists already show the new data by then.
    for (SshUiData d : data) d.saveAuthDataToPasswordSafe();
    fireChanged();
  }

  public void applyLastSavedData() {
    synchronized (this) {
      myCurrentData.clear();
      myCurrentData.addAll(myLastSavedData);
    }
    fireChanged();
  }

  public synchronized @Nullable SshUiData findCurrentByDataName(@NotNull String name) {
    return SshUiData.findByName(myCurrentData, name);
  }

  public synchronized @Nullable SshUiData findCurrentByDataId(@NotNull String id) {
    return SshUiData.findById(myCurrentData, id);
  }

  public synchronized @Nullable SshUiData findCurrentByData(@NotNull PresentableId presentableId) {
    // The id takes precedence, and the name is tried only when there is no id or no entry has it.
    // For example, an id that matches nothing together with a matching name gives the named entry;
    // with a null name it gives null.
    SshUiData byId = presentableId.getId() == null ? null : SshUiData.findById(myCurrentData, presentableId.getId());
    return byId != null || presentableId.getName() == null ? byId : SshUiData.findByName(myCurrentData, presentableId.getName());
  }

  public synchronized @Nullable SshUiData findExistingData(@Nullable String host, @Nullable String port, @Nullable String user,
                                                           @NotNull AuthType authType) {
    for (SshUiData d : myCurrentData) {
      SshConfig config = d.getConfig();
      // The port is compared after parsing, and a null user counts as an empty user name, so a
      // stored empty user matches a null argument.
      if (Objects.equals(config.getHost(), host) && SshConfig.parseSshPort(port) == config.getPort() &&
          Objects.equals(config.getUsername(), Objects.toString(user, "")) && config.getAuthType() == authType) {
        return d;
      }
    }
    return null;
  }

  /**
   * The id of the configuration whose name in the first name format ({@code user@host:port (p)}) is the one given.
   */
  public synchronized @Nullable String getIdFromInitialName(@NotNull String initialName) {
    for (SshUiData d : myLastSavedData) {
      // Searches the saved list, not the current one, so unsaved edits aren't found.
      if (initialName.equals(SshConfig.NameFormat.INITIAL.getName(d.getConfig()))) return d.getConfig().getId();
    }
    return null;
  }

  private static void replaceOrAdd(@NotNull List<SshUiData> list, @NotNull SshUiData data) {
    list.removeIf(d -> d.getConfig().getId().equals(data.getConfig().getId()));
    list.add(data);
  }

  private void fireChanged() {
    // One snapshot is taken and passed to every listener. It is taken after the mutation's lock is
    // released, so it may already include a concurrent change.
    myDispatcher.getMulticaster().changed(getLastSavedAndCurrentData());
  }

  public static final class App extends SshConfigManagerBase {
  }

  public static final class Project extends SshConfigManagerBase {
    private final com.intellij.openapi.project.Project myProject;

    public Project(@NotNull com.intellij.openapi.project.Project project) {
      myProject = project;
    }

    public com.intellij.openapi.project.Project getProject() {
      return myProject;
    }
  }
}
