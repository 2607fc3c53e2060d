/*
 * Provides the SSH configurations settings page, building its master component lazily and
 * forwarding the settings lifecycle (modification check, apply, reset, selection) to it. The
 * abstract base settles on a project, using the default project when given none, and each subclass
 * supplies the component through doCreateComponent. Main is created by a provider and loads the
 * saved and current configs from the project's config manager, then subscribes the component to
 * config change messages. ComboBoxConfigurable seeds its component from data handed in by the
 * caller. Disposing the UI remembers the selected item, so getLastSelectedData still answers after
 * the component is gone.
 */
package com.intellij.ssh.ui.unified;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.options.Configurable;
import com.intellij.openapi.options.ConfigurableProvider;
import com.intellij.openapi.options.ConfigurationException;
import com.intellij.openapi.options.SearchableConfigurable;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.project.ProjectManager;
import com.intellij.openapi.util.Disposer;
import com.intellij.ssh.SshBundle;
import com.intellij.ssh.config.unified.SshConfigManager;
import com.intellij.ssh.ui.SshUIUtil;

import javax.swing.JComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SshConfigConfigurable implements SearchableConfigurable, Configurable.NoScroll {
  @NonNls public static final String SSH_CONFIGURABLE_ID = "ssh.settings";

  @NotNull
  final Project myProject;
  @Nullable private final SshUiData mySelect;
  protected SshConfigsMasterComponent myComponent;
  @Nullable private SshUiData myLastSelectedItem;

  private SshConfigConfigurable(@Nullable Project project, @Nullable SshUiData select) {
    // A null project falls back to the default project, so myProject is never null and every later
    // call can use it directly.
    myProject = project == null ? ProjectManager.getInstance().getDefaultProject() : project;
    mySelect = select;
  }

  @Override
  @NotNull
  public String getId() {
    return SSH_CONFIGURABLE_ID;
  }

  @Override
  @Nls(capitalization = Nls.Capitalization.Title)
  public String getDisplayName() {
    return SshBundle.message("ssh.configurable.title");
  }

  @Override
  public @Nullable JComponent createComponent() {
    // The component is built once per UI lifetime; after disposeUIResources nulls it, the next
    // call rebuilds it and selects mySelect again rather than the last selected item.
    if (myComponent == null) {
      myComponent = doCreateComponent(myProject);
      myComponent.selectItem(mySelect);
    }
    return myComponent.createComponent();
  }

  @NotNull
  protected abstract SshConfigsMasterComponent doCreateComponent(@NotNull Project project);

  @Override
  public boolean isModified() {
    // Relies on createComponent having run first, because myComponent is only assigned there.
    return myComponent.isModified();
  }

  @Override
  public void apply() throws ConfigurationException {
    myComponent.apply();
  }

  @Override
  public void reset() {
    myComponent.reset();
  }

  protected void resetFromData(SshConfigManager.@NotNull ConfigsData lastSavedAndCurrentData) {
    myComponent.resetFromData(lastSavedAndCurrentData);
  }

  public void select(@Nullable SshUiData data) {
    myComponent.selectItem(data);
  }

  public void add(SshUiData newItem) {
    myComponent.onItemCreated(newItem);
  }

  @Override
  public void disposeUIResources() {
    if (myComponent != null) {
      // The selection is captured before disposal, because getLastSelectedData falls back to this
      // snapshot once the component is gone.
      myLastSelectedItem = myComponent.getSelectedItem();
      myComponent.disposeUIResources();
      // Clearing the field lets createComponent build a fresh component the next time the page
      // opens.
      myComponent = null;
    }
  }

  @Override
  @Nullable
  public String getHelpTopic() {
    return "Settings_Tools_SSH_Configurations";
  }

  @Nullable
  public SshUiData getLastSelectedData() {
    // While the UI exists the live selection is returned; afterwards the value saved at disposal
    // is returned.
    return myComponent == null ? myLastSelectedItem : myComponent.getSelectedItem();
  }

  public static final class Main extends SshConfigConfigurable {
    /**
     * Owns the message bus connection made in doCreateComponent and is replaced after each
     * disposal, so every new component gets a live parent.
     */
    private Disposable myDisposable = Disposer.newDisposable(Main.class.getName());

    public static final class Provider extends ConfigurableProvider {
      private final Project myProject;

      public Provider(Project project) {
        myProject = project;
      }

      @Override
      @NotNull
      public Configurable createConfigurable() {
        return new Main(myProject);
      }

      @Override
      public boolean canCreateConfigurable() {
        // The page is offered only when SshUIUtil.isSshLegallyAvailable returns true.
        return SshUIUtil.isSshLegallyAvailable();
      }
    }

    public Main(@NotNull Project project) {
      super(project, null);
    }

    @NotNull
    @Override
    protected SshConfigsMasterComponent doCreateComponent(@NotNull Project project) {
      SshConfigsMasterComponent.MainSshConfigsMasterComponent component = new SshConfigsMasterComponent.MainSshConfigsMasterComponent(project);
      // myProject is the same project that createComponent passes in. The subscription uses the
      // application bus for the default project and the project bus otherwise, and it is tied to
      // myDisposable.
      component.resetFromData(SshConfigManager.getInstance(myProject).getLastSavedAndCurrentData());
      (project.isDefault() ? ApplicationManager.getApplication().getMessageBus() : project.getMessageBus())
        .connect(myDisposable)
        .subscribe(SshConfigManager.SSH_CONFIGS, component);
      return component;
    }

    @Override
    public void disposeUIResources() {
      // Disposing first detaches the component from config change messages. The fresh disposable
      // is then ready for the next doCreateComponent, before the base class drops the component.
      Disposer.dispose(myDisposable);
      myDisposable = Disposer.newDisposable(Main.class.getName());
      super.disposeUIResources();
    }
  }

  public static class ComboBoxConfigurable extends SshConfigConfigurable {
    @NotNull private final SshConfigManager.ConfigsData myData;
    private final SshConfigVisibility myDefaultVisibility;

    public ComboBoxConfigurable(@Nullable Project project,
                                @Nullable SshUiData select,
                                SshConfigManager.@NotNull ConfigsData data,
                                @NotNull SshConfigVisibility defaultVisibility) {
      super(project, select);
      myData = data;
      myDefaultVisibility = defaultVisibility;
    }

    @NotNull
    @Override
    protected SshConfigsMasterComponent doCreateComponent(@NotNull Project project) {
      SshConfigsMasterComponent component = new SshConfigsMasterComponent(project, myDefaultVisibility);
      // The component is filled only from the data given to the constructor and has no bus
      // subscription, so config changes made elsewhere do not reach it.
      component.resetFromData(myData);
      return component;
    }
  }
}
