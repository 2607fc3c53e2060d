/*
 * Presents SSH configurations as a master-details tree in which each node's SshEntityConfigurable
 * edits one SshUiData held in myItems. resetFromData stores the last saved list as the baseline
 * (myResultItems) and rebuilds the tree from clones of the current list, while reset rebuilds from
 * the baseline alone. isModified compares the working list with the baseline position by position,
 * and apply hands the working list to SshConfigManager and makes it the new baseline. The add,
 * copy and rename actions change myItems and the tree together. A main subclass rebuilds itself
 * when the manager reports changes, and hands the manager an unsaved snapshot whenever its panel
 * stops showing.
 */
package com.intellij.ssh.ui.unified;

import com.intellij.icons.AllIcons;
import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.CommonShortcuts;
import com.intellij.openapi.actionSystem.CustomShortcutSet;
import com.intellij.openapi.options.ConfigurationException;
import com.intellij.openapi.project.DumbAwareAction;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.InputValidatorEx;
import com.intellij.openapi.ui.MasterDetailsComponent;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.ui.NamedConfigurable;
import com.intellij.openapi.ui.Namer;
import com.intellij.openapi.util.Cloner;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.wm.IdeFocusManager;
import com.intellij.remote.AuthType;
import com.intellij.ssh.SshBundle;
import com.intellij.ssh.config.unified.SshConfig;
import com.intellij.ssh.config.unified.SshConfigManager;
import com.intellij.ui.ColoredTreeCellRenderer;
import com.intellij.ui.SimpleColoredComponent;
import com.intellij.ui.SimpleTextAttributes;
import com.intellij.util.IconUtil;
import com.intellij.util.PlatformUtils;
import com.intellij.util.ui.UIUtil;
import com.intellij.util.ui.tree.TreeUtil;

import java.awt.Font;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shows "real" list of ssh data (unified).
 * Edits clones of myResultItems in myItems.
 * Provides data to SshConfigManager on apply.
 */
@ApiStatus.Internal
public class SshConfigsMasterComponent extends MasterDetailsComponent {
  /**
   * Names items by their presentable full name and never allows renaming through the framework;
   * renames go through RenameAction and the configurable instead.
   */
  private final MyNamer myNamer;
  private final Cloner<SshUiData> myCloner;

  /**
   * Working items in the order their nodes were added; addNewNode appends to it and onItemDeleted
   * removes from it, so it tracks the tree.
   */
  protected final List<SshUiData> myItems = new ArrayList<>();
  /**
   * Baseline that isModified compares against and that reset restores; it is assigned by
   * resetFromData and apply.
   */
  private List<SshUiData> myResultItems;

  protected final @NotNull Project myProject;

  /**
   * Decides whether configurations created by AddAction are marked project-level.
   */
  private final SshConfigVisibility myDefaultVisibility;

  SshConfigsMasterComponent(@NotNull Project project, @NotNull SshConfigVisibility defaultVisibility) {
    // A default project cannot hold project-level configurations, so only App visibility is
    // accepted there.
    LOG.assertTrue(!project.isDefault() || defaultVisibility == SshConfigVisibility.App, "Project-level visibility needs a project");
    myProject = project;
    myDefaultVisibility = defaultVisibility;
    myNamer = new MyNamer();
    myCloner = new MyCloner();

    // Runs after every field is assigned, so the renderer and actions installed by the tree setup
    // can read them.
    initTree();
  }

  @Override
  protected void initTree() {
    super.initTree();
    myTree.setShowsRootHandles(false);
    // SSH nodes are drawn from a fresh SshUiData built from the configurable's current state, so
    // unsaved edits show in the label; other nodes show their plain display name, in bold when
    // flagged.
    myTree.setCellRenderer(new ColoredTreeCellRenderer() {
      @Override
      public void customizeCellRenderer(@NotNull JTree tree, Object value, boolean selected, boolean expanded,
                                        boolean leaf, int row, boolean hasFocus) {
        if (value instanceof MyNode node) {
          setIconOnTheRight(false);
          setFont(UIUtil.getTreeFont().deriveFont(Font.PLAIN));
          NamedConfigurable configurable = node.getConfigurable();
          if (configurable instanceof SshEntityConfigurable) {
            SshUiData data = ((SshEntityConfigurable)configurable).applyToNewDefaultSshDataIfPossible(isInitialized(configurable));
            renderData(data, this);
          }
          else {
            append(node.getDisplayName(), node.isDisplayInBold() ?
                                          SimpleTextAttributes.REGULAR_BOLD_ATTRIBUTES :
                                          SimpleTextAttributes.REGULAR_ATTRIBUTES);
          }
        }
      }
    });
  }

  @Override
  protected @Nullable @Nls String getEmptySelectionString() {
    // With no items the user is asked to add one; otherwise to pick one.
    return myItems.isEmpty() ? SshBundle.message("ssh.master.component.please.add.an.ssh.configuration") :
           SshBundle.message("ssh.master.component.please.select.ssh.configuration");
  }

  void resetFromData(@NotNull SshConfigManager.ConfigsData lastSavedAndCurrentData) {
    // Neither list may hold project-level entries in a default project, mirroring the
    // constructor's visibility check.
    if (myProject.isDefault()) {
      for (SshUiData o : lastSavedAndCurrentData.getCurrentData()) {
        LOG.assertTrue(!o.getConfig().isProjectLevel());
      }
      for (SshUiData o : lastSavedAndCurrentData.getLastSavedData()) {
        LOG.assertTrue(!o.getConfig().isProjectLevel());
      }
    }
    // Selection is captured before the rebuild because the rebuild creates new item objects;
    // selectItem later finds the equivalent item by name.
    SshUiData selectedItem = getSelectedItem();
    // Saved data becomes the baseline while current data fills the tree, so unsaved edits kept in
    // the manager still show as modified.
    myResultItems = lastSavedAndCurrentData.getLastSavedData();
    List<SshUiData> items = lastSavedAndCurrentData.getCurrentData();
    resetItems(items);

    selectItem(selectedItem);
  }

  @Override
  public void reset() {
    SshUiData selectedItem = getSelectedItem();
    // Discards all edits by rebuilding the tree from the baseline.
    resetItems(myResultItems);

    selectItem(selectedItem);
  }

  private void resetItems(@NotNull List<SshUiData> items) {
    myItems.clear();
    // Both the list and the tree are cleared so they stay in step before nodes are re-added.
    clearChildren();

    for (SshUiData obj : items) {
      // Each item is cloned through MyCloner, so edits change the copy, not the object in the
      // source list.
      addNewNode(myCloner.cloneOf(obj));
    }

    // Called after the nodes exist so the superclass resets the configurables that were just
    // created.
    super.reset();
  }

  @Override
  public boolean isModified() {
    // A size change means modified; otherwise items are compared by index, so swapping two
    // equal-length entries also counts as modified. Only when every pair is equal are the
    // configurables themselves checked.
    if (myResultItems.size() != myItems.size()) return true;
    for (int i = 0; i < myItems.size(); i++) {
      if (myItems.get(i).equals(myResultItems.get(i))) continue;
      return true;
    }

    return super.isModified();
  }

  @Override
  public void apply() throws ConfigurationException {
    // The superclass apply runs first so form values reach the items before they are copied and
    // sent to the manager.
    super.apply();
    // The new baseline is a separate list holding the same item objects as myItems.
    myResultItems = new ArrayList<>(myItems);

    SshConfigManager.getInstance(myProject).applyData(myItems, null);
  }

  @Override
  protected boolean wasObjectStored(Object editableObject) {
    // Every edited object is treated as already stored.
    return true;
  }

  /**
   * Looks up by presentable full name and returns the first match, or null when no item matches.
   */
  protected @Nullable SshUiData findByName(String name) {
    for (SshUiData item : myItems) {
      if (Objects.equals(name, myNamer.getName(item))) return item;
    }
    return null;
  }

  @Override
  protected @Nullable List<AnAction> createActions(boolean fromPopup) {
    ArrayList<AnAction> actions = new ArrayList<>();
    // List order sets the order of the tree's toolbar and popup actions.
    actions.add(new AddAction());
    actions.add(new MyDeleteAction(this));
    actions.add(new CopyAction());
    actions.add(new RenameAction());
    return actions;
  }

  /**
   * Add new data item and node to tree
   */
  private void addNewNode(@NotNull SshUiData item) {
    // MyNamer.canRename is always false, so name fields start non-editable; TREE_UPDATER lets the
    // configurable refresh the tree.
    addNode(new MyNode(createConfigurable(item, myNamer.canRename(item), TREE_UPDATER)), myRoot);
    myItems.add(item);
  }

  @Override
  protected void onItemDeleted(Object item) {
    myItems.remove((SshUiData)item);
  }

  public @NotNull Project getProject() {
    return myProject;
  }

  /**
   * Casts the selected node's editable object; the tree only holds SshUiData items.
   */
  public SshUiData getSelectedItem() {
    return (SshUiData)getSelectedObject();
  }

  /**
   * Selects item in tree
   *
   * @param exampleItem can be not the same item, but with the same name
   */
  public void selectItem(@Nullable SshUiData exampleItem) {
    // Matching uses getName rather than identity, so an item from an older list selects its
    // rebuilt equivalent; with no match or a null argument, null is passed and nothing is
    // selected.
    SshUiData item = null;
    if (exampleItem != null) {
      for (SshUiData candidate : myItems) {
        if (exampleItem.getName().equals(candidate.getName())) {
          item = candidate;
          break;
        }
      }
    }
    this.selectNodeInTree(item);
  }

  @Override
  protected void updateSelection(@Nullable NamedConfigurable configurable) {
    super.updateSelection(configurable);
    // The focus request is one-shot: the flag is cleared after use so later re-selection of the
    // same node does not pull focus into the form.
    if (configurable instanceof SshEntityConfigurable && ((SshEntityConfigurable)configurable).isRequestFocusOnSelection()) {
      JComponent component = configurable.getPreferredFocusedComponent();
      IdeFocusManager.findInstanceByComponent(component).requestFocus(component, false);
      ((SshEntityConfigurable)configurable).setRequestFocusOnSelection(false);
    }
  }

  void onItemCreated(@NotNull SshUiData newItem) {
    addAndSelectItem(newItem);
  }

  /**
   * Adds the item, selects it and marks its configurable so updateSelection moves focus into its
   * form.
   */
  private void addAndSelectItem(@NotNull SshUiData item) {
    addNewNode(item);

    this.selectNodeInTree(item);
    NamedConfigurable selectedConfigurable = getSelectedConfigurable();
    if (selectedConfigurable instanceof SshEntityConfigurable) {
      ((SshEntityConfigurable)selectedConfigurable).setRequestFocusOnSelection(true);
    }
  }

  @Override
  public @Nls(capitalization = Nls.Capitalization.Title) String getDisplayName() {
    return SshBundle.message("ssh.configurable.title");
  }

  SshEntityConfigurable createConfigurable(@NotNull SshUiData item, boolean nameEditable, Runnable updater) {
    // Project-level items are rejected in a default project; the default-project flag is also
    // passed to the configurable.
    LOG.assertTrue(!item.getConfig().isProjectLevel() || !myProject.isDefault());

    return new SshEntityConfigurable(item, nameEditable, updater, myProject.isDefault());
  }

  @Override
  public void disposeUIResources() {
    // The manager's unsaved current data is dropped before the UI is torn down.
    SshConfigManager.getInstance(myProject).disposeCurrentData();
    super.disposeUIResources();
  }

  /**
   * Label is the short name, a space, then the optional addition in small gray text, e.g. short
   * name plus a gray host suffix when one is present.
   */
  public static void renderData(@NotNull SshUiData data, @NotNull SimpleColoredComponent renderer) {
    SshConfig config = data.getConfig();
    renderer.append(config.getPresentableShortName(), SimpleTextAttributes.REGULAR_ATTRIBUTES);
    renderer.append(" ", SimpleTextAttributes.REGULAR_ATTRIBUTES);

    @Nls String presentableAddition = config.getPresentableAddition();
    if (presentableAddition != null) {
      renderer.append(presentableAddition, SimpleTextAttributes.GRAY_SMALL_ATTRIBUTES);
    }
  }

  private static final class MyCloner implements Cloner<SshUiData> {
    @Override
    public SshUiData cloneOf(SshUiData attribute) {
      // cloneOf backs resetItems, copyOf maps to SshUiData.copy.
      return attribute.clone();
    }

    @Override
    public SshUiData copyOf(SshUiData attribute) {
      return attribute.copy();
    }
  }

  private static class MyNamer implements Namer<SshUiData> {
    @Override
    public String getName(SshUiData data) {
      return data.getConfig().getPresentableFullName();
    }

    @Override
    public boolean canRename(SshUiData item) {
      return false;
    }

    @Override
    public void setName(SshUiData data, String getterName) {
      // Unreachable through the framework while canRename returns false.
      throw new IllegalStateException("SshUIData is not designed to rename");
    }
  }

  private class AddAction extends DumbAwareAction {
    AddAction() {
      super(SshBundle.message("ssh.master.component.add.action"),
            SshBundle.message("ssh.master.component.add.action"), IconUtil.getAddIcon());
      registerCustomShortcutSet(CommonShortcuts.getInsert(), myTree);
    }

    @Override
    public void actionPerformed(@NotNull AnActionEvent e) {
      // New entries force OpenSSH config usage and password authentication, with project level
      // taken from the default visibility.
      SshConfig sshConfig = new SshConfig(true);
      sshConfig.setOpenSshConfigUsageForced(true);
      sshConfig.setAuthType(AuthType.PASSWORD);
      sshConfig.setProjectLevel(myDefaultVisibility == SshConfigVisibility.Project);
      onItemCreated(new SshUiData(sshConfig, false));
    }
  }

  private final class CopyAction extends DumbAwareAction {
    private CopyAction() {
      super(SshBundle.message("ssh.master.component.copy.action"),
            SshBundle.message("ssh.master.component.copy.action"), COPY_ICON);
      registerCustomShortcutSet(new CustomShortcutSet(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK)), myTree);
    }

    @Override
    public void actionPerformed(@NotNull AnActionEvent e) {
      SshEntityConfigurable entity = getSelectedEntityConfigurable();
      if (entity == null) return;
      SshUiData uiData = entity.getEditableObject();
      // The clone gets a fresh random id so it is stored as a separate configuration rather than
      // replacing its source.
      SshUiData copy = uiData.clone();
      copy.getConfig().setId(UUID.randomUUID().toString());
      // Cancelling the dialog returns null and nothing is added.
      String newName = promptForName(uiData, SshBundle.message("ssh.master.component.copy.action"));
      if (newName == null) return;
      copy.getConfig().setCustomName(newName);
      addAndSelectItem(copy);
    }
  }

  private final class RenameAction extends DumbAwareAction {
    private RenameAction() {
      super(SshBundle.message("ssh.master.component.rename.action"),
            SshBundle.message("ssh.master.component.rename.action"), AllIcons.Actions.EditSource);
      registerCustomShortcutSet(CommonShortcuts.getRename(), myTree);
    }

    @Override
    public @NotNull ActionUpdateThread getActionUpdateThread() {
      return ActionUpdateThread.EDT;
    }

    @Override
    public void update(@NotNull AnActionEvent e) {
      TreePath[] selectionPaths = myTree.getSelectionPaths();
      // Enabled only when exactly one node is selected, matching what
      // getSelectedEntityConfigurable accepts.
      e.getPresentation().setEnabled(selectionPaths != null && selectionPaths.length == 1);
    }

    @Override
    public void actionPerformed(@NotNull AnActionEvent e) {
      SshEntityConfigurable entity = getSelectedEntityConfigurable();
      if (entity == null) return;
      SshUiData uiData = entity.getEditableObject();
      String newName = promptForName(uiData, SshBundle.message("ssh.master.component.rename.action"));
      // Cancelling or keeping the current name changes nothing; otherwise the name goes through
      // the configurable and the tree is refreshed to show it.
      if (newName == null || newName.equals(uiData.getConfig().getPresentableFullName())) return;
      entity.setCustomName(newName);
      TREE_UPDATER.run();
    }
  }

  private @Nullable SshEntityConfigurable getSelectedEntityConfigurable() {
    TreePath[] selectionPaths = myTree.getSelectionPaths();
    // Null for no selection or multiple selection; the single node is assumed to be a MyNode.
    if (selectionPaths == null || selectionPaths.length != 1) return null;
    NamedConfigurable configurable = ((MyNode)selectionPaths[0].getLastPathComponent()).getConfigurable();
    if (configurable instanceof SshEntityConfigurable) return (SshEntityConfigurable)configurable;
    return null;
  }

  private String promptForName(SshUiData old, @NlsContexts.DialogTitle @NotNull String actionName) {
    String initialName = old.getConfig().getPresentableFullName();
    // Names are collected once before the dialog opens, so validation checks against the list as
    // it was then.
    Set<String> allNames = new HashSet<String>();
    for (SshUiData item : myItems) {
      allNames.add(item.getConfig().getPresentableFullName());
    }
    // Returns null when cancelled. The validator rejects blank input and any name already used by
    // another item, but accepts the starting name: with items a and b, renaming a to b is refused
    // while keeping a passes.
    return Messages.showInputDialog(
      getTree(), SshBundle.message("ssh.master.component.rename.new.name"), actionName,
      null, initialName, new InputValidatorEx() {
        @Override
        public @Nullable String getErrorText(String inputString) {
          if (StringUtil.isEmptyOrSpaces(inputString)) {
            return SshBundle.message("ssh.master.component.rename.provide.a.name.for.the.ssh.configuration");
          }
          if (isDuplicateName(inputString)) {
            return SshBundle.message("ssh.master.component.rename.server.or.group.named.0.already.exists", inputString);
          }
          return null;
        }

        @Override
        public boolean checkInput(String inputString) {
          return !StringUtil.isEmptyOrSpaces(inputString) && !isDuplicateName(inputString);
        }

        @Override
        public boolean canClose(String inputString) {
          return !StringUtil.isEmptyOrSpaces(inputString) && !isDuplicateName(inputString);
        }

        private boolean isDuplicateName(@NotNull String inputString) {
          return !inputString.equals(initialName) && allNames.contains(inputString);
        }
      });
  }

  static class MainSshConfigsMasterComponent extends SshConfigsMasterComponent implements SshConfigManager.Listener {
    private HierarchyListener myHierarchyListener;

    MainSshConfigsMasterComponent(@NotNull Project project) {
      // Default visibility is decided once, at construction.
      super(project, getDefaultVisibilityInSettings(project));
    }

    private static @NotNull SshConfigVisibility getDefaultVisibilityInSettings(@NotNull Project project) {
      // Project visibility only for PhpStorm with a real project; App otherwise.
      return PlatformUtils.isPhpStorm() && !project.isDefault() ? SshConfigVisibility.Project : SshConfigVisibility.App;
    }

    @Override
    public @NotNull JComponent createComponent() {
      JComponent component = super.createComponent();
      myHierarchyListener = new HierarchyListener() {
        @Override
        public void hierarchyChanged(HierarchyEvent e) {
          // Only showing-state changes matter; other hierarchy events are ignored.
          if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) == 0) return;
          if (e.getComponent().isShowing()) {
            // Re-showing runs addNotify again on the component.
            addNotify();
          }
          else {
            // Hiding hands an unsaved snapshot to the manager along with this component, so edits
            // survive while the panel is hidden and come back as current data in resetFromData.
            SshConfigManager.getInstance(myProject)
              .setCurrentData(getCurrentData(), MainSshConfigsMasterComponent.this);
          }
        }
      };

      myWholePanel.addHierarchyListener(myHierarchyListener);
      return component;
    }

    /**
     * Reads and produces a snapshot of all data in all configurables
     */
    private @NotNull List<SshUiData> getCurrentData() {
      List<SshUiData> result = new ArrayList<>();
      for (MyNode node : TreeUtil.treeNodeTraverser(myRoot).filter(MyNode.class)) {
        NamedConfigurable<?> configurable = node.getConfigurable();
        if (configurable instanceof SshEntityConfigurable) {
          result.add(((SshEntityConfigurable)configurable).applyToNewDefaultSshDataIfPossible(isInitialized(configurable)));
        }
      }
      return result;
    }

    @Override
    public void disposeUIResources() {
      // The guard covers disposal before createComponent ran; clearing the field prevents removing
      // the listener twice.
      if (myHierarchyListener != null && myWholePanel != null) {
        myWholePanel.removeHierarchyListener(myHierarchyListener);
        myHierarchyListener = null;
      }
      super.disposeUIResources();
    }

    @Override
    public void sshConfigsChanged() {
      // Any manager change rebuilds the tree from the manager's saved and current data, keeping
      // the selection by name.
      SshConfigManager sshConfigManager = SshConfigManager.getInstance(myProject);
      resetFromData(sshConfigManager.getLastSavedAndCurrentData());
    }
  }
}
