// Stand-in for the IDE platform's master/details settings page: a tree of named configurables with a toolbar of
// actions on the left, the selected one's options panel on the right.
package com.intellij.openapi.ui;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.options.Configurable;
import com.intellij.openapi.options.ConfigurationException;
import com.intellij.util.ui.UIUtil;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public abstract class MasterDetailsComponent implements Configurable {
  protected static final Logger LOG = Logger.getInstance(MasterDetailsComponent.class);
  protected static final Icon COPY_ICON = UIUtil.getInformationIcon();

  protected final MyNode myRoot = new MyNode(null);
  protected final JTree myTree = new JTree(new DefaultTreeModel(myRoot));
  protected JPanel myWholePanel;
  private final JPanel myDetails = new JPanel(new BorderLayout());
  private final Set<NamedConfigurable<?>> myInitialized = Collections.newSetFromMap(new IdentityHashMap<>());

  protected final Runnable TREE_UPDATER = () -> {
    ((DefaultTreeModel)myTree.getModel()).nodeChanged(myTree.isSelectionEmpty() ? myRoot : (MyNode)myTree.getSelectionPath().getLastPathComponent());
    myTree.repaint();
  };

  protected MasterDetailsComponent() {
    myTree.addTreeSelectionListener(e -> updateSelection(getSelectedConfigurable()));
  }

  public static class MyNode extends DefaultMutableTreeNode {
    public MyNode(NamedConfigurable<?> configurable) {
      super(configurable);
    }

    public NamedConfigurable<?> getConfigurable() {
      return (NamedConfigurable<?>)getUserObject();
    }

    public String getDisplayName() {
      return getConfigurable() == null ? "" : getConfigurable().getDisplayName();
    }

    public boolean isDisplayInBold() {
      return false;
    }
  }

  /** Removes the selected node, its object is handed to onItemDeleted. */
  public static class MyDeleteAction extends AnAction {
    private final MasterDetailsComponent myComponent;

    public MyDeleteAction(MasterDetailsComponent component) {
      super("Delete", "Delete", null);
      myComponent = component;
    }

    @Override
    public void update(AnActionEvent e) {
      e.getPresentation().setEnabled(myComponent.getSelectedConfigurable() != null);
    }

    @Override
    public void actionPerformed(AnActionEvent e) {
      MyNode node = (MyNode)myComponent.myTree.getSelectionPath().getLastPathComponent();
      NamedConfigurable<?> configurable = node.getConfigurable();
      myComponent.myRoot.remove(node);
      ((DefaultTreeModel)myComponent.myTree.getModel()).reload();
      myComponent.onItemDeleted(configurable.getEditableObject());
      myComponent.myInitialized.remove(configurable);
      configurable.disposeUIResources();
      myComponent.updateSelection(null);
    }
  }

  protected void initTree() {
    myTree.setRootVisible(false);
  }

  protected String getEmptySelectionString() {
    return null;
  }

  protected List<AnAction> createActions(boolean fromPopup) {
    return null;
  }

  protected boolean wasObjectStored(Object editableObject) {
    return false;
  }

  protected void onItemDeleted(Object item) {
  }

  protected void clearChildren() {
    myRoot.removeAllChildren();
    myInitialized.clear();
    ((DefaultTreeModel)myTree.getModel()).reload();
  }

  protected void addNode(MyNode node, MyNode parent) {
    parent.add(node);
    ((DefaultTreeModel)myTree.getModel()).reload(parent);
  }

  public JTree getTree() {
    return myTree;
  }

  protected boolean isInitialized(NamedConfigurable<?> configurable) {
    return myInitialized.contains(configurable);
  }

  private List<NamedConfigurable<?>> configurables() {
    List<NamedConfigurable<?>> result = new ArrayList<>();
    for (int i = 0; i < myRoot.getChildCount(); i++) result.add(((MyNode)myRoot.getChildAt(i)).getConfigurable());
    return result;
  }

  public NamedConfigurable<?> getSelectedConfigurable() {
    TreePath path = myTree.getSelectionPath();
    return path == null ? null : ((MyNode)path.getLastPathComponent()).getConfigurable();
  }

  public Object getSelectedObject() {
    NamedConfigurable<?> configurable = getSelectedConfigurable();
    return configurable == null ? null : configurable.getEditableObject();
  }

  public void selectNodeInTree(Object editableObject) {
    for (int i = 0; i < myRoot.getChildCount(); i++) {
      MyNode node = (MyNode)myRoot.getChildAt(i);
      if (editableObject != null && node.getConfigurable().getEditableObject() == editableObject) {
        myTree.setSelectionPath(new TreePath(node.getPath()));
        return;
      }
    }
    myTree.clearSelection();
  }

  /** Shows the configurable's options panel, reset from its object the first time. */
  protected void updateSelection(NamedConfigurable configurable) {
    myDetails.removeAll();
    if (configurable == null) {
      String empty = getEmptySelectionString();
      if (empty != null) myDetails.add(new JLabel(empty, SwingConstants.CENTER));
    }
    else {
      JComponent component = configurable.createComponent();
      if (myInitialized.add(configurable)) configurable.reset();
      myDetails.add(component);
    }
    myDetails.revalidate();
    myDetails.repaint();
  }

  public void addNotify() {
    updateSelection(getSelectedConfigurable());
  }

  @Override
  public JComponent createComponent() {
    if (myWholePanel == null) {
      JToolBar toolBar = new JToolBar();
      toolBar.setFloatable(false);
      List<AnAction> actions = createActions(false);
      if (actions != null) {
        for (AnAction action : actions) {
          JButton button = new JButton(action.getText());
          button.addActionListener(e -> action.performIfEnabled());
          toolBar.add(button);
        }
      }
      JPanel master = new JPanel(new BorderLayout());
      master.add(toolBar, BorderLayout.NORTH);
      master.add(new JScrollPane(myTree), BorderLayout.CENTER);
      myWholePanel = new JPanel(new BorderLayout());
      myWholePanel.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, master, myDetails), BorderLayout.CENTER);
      updateSelection(getSelectedConfigurable());
    }
    return myWholePanel;
  }

  @Override
  public boolean isModified() {
    // Only nodes still in the tree that have already been shown are checked, so deleting an item
    // does not make this true here, while the platform's page reports deleted items as a
    // modification.
    for (NamedConfigurable<?> configurable : configurables()) {
      if (isInitialized(configurable) && configurable.isModified()) return true;
    }
    return false;
  }

  @Override
  public void apply() throws ConfigurationException {
    for (NamedConfigurable<?> configurable : configurables()) {
      if (isInitialized(configurable)) configurable.apply();
    }
  }

  @Override
  public void reset() {
    for (NamedConfigurable<?> configurable : configurables()) {
      if (isInitialized(configurable)) configurable.reset();
    }
    ((DefaultTreeModel)myTree.getModel()).reload();
  }

  @Override
  public void disposeUIResources() {
    for (NamedConfigurable<?> configurable : configurables()) configurable.disposeUIResources();
    myInitialized.clear();
    myWholePanel = null;
  }
}
