// Stand-in for the IDE platform's action manager: toolbars as Swing tool bars, a button per action (its icon, else its
// text; a popup group's actions in the menu of its button). Before each press, after each action, when the toolbar is
// shown and twice a second while it is the buttons are updated; the event's data comes from the data providers (see
// UiDataProvider) on the toolbar's parent components.
package com.intellij.openapi.actionSystem;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

public final class ActionManager {
  private static final ActionManager ourInstance = new ActionManager();

  public static ActionManager getInstance() {
    return ourInstance;
  }

  public ActionToolbar createActionToolbar(String place, DefaultActionGroup group, boolean horizontal) {
    JToolBar bar = new JToolBar(horizontal ? JToolBar.HORIZONTAL : JToolBar.VERTICAL);
    bar.setFloatable(false);
    List<Runnable> updates = new ArrayList<>();
    for (AnAction action : group.getChildren()) {
      if (action == null) {
        bar.addSeparator();
      }
      else if (action instanceof DefaultActionGroup) {
        JPopupMenu menu = new JPopupMenu();
        for (AnAction item : ((DefaultActionGroup)action).getChildren()) {
          if (item == null) menu.addSeparator();
          else menu.add(button(item instanceof Toggleable ? new JCheckBoxMenuItem() : new JMenuItem(), item, bar, updates));
        }
        JButton button = new JButton(action.getTemplatePresentation().getText() + " \u25BE");
        button.addActionListener(e -> menu.show(button, 0, button.getHeight()));
        bar.add(button);
      }
      else {
        bar.add(button(action instanceof Toggleable ? new JToggleButton() : new JButton(), action, bar, updates));
      }
    }
    javax.swing.Timer timer = new javax.swing.Timer(500, e -> updates.forEach(Runnable::run));
    bar.addHierarchyListener(e -> {
      if ((e.getChangeFlags() & java.awt.event.HierarchyEvent.SHOWING_CHANGED) == 0) return;
      if (bar.isShowing()) {
        updates.forEach(Runnable::run);
        timer.start();
      }
      else timer.stop();
    });
    return new ActionToolbar() {
      @Override
      public JComponent getComponent() {
        return bar;
      }

      @Override
      public void updateActionsImmediately() {
        updates.forEach(Runnable::run);
      }
    };
  }

  /** The button (or menu item) runs the action on the toolbar's data; it and every other button are updated after. */
  private static AbstractButton button(AbstractButton button, AnAction action, JToolBar bar, List<Runnable> updates) {
    Runnable update = () -> {
      AnActionEvent event = new AnActionEvent(UiDataProvider.contextOf(bar), presentationOf(action));
      action.update(event);
      Presentation presentation = event.getPresentation();
      button.setText(button instanceof JMenuItem || presentation.getIcon() == null ? presentation.getText() : null);
      button.setToolTipText(presentation.getText());
      button.setIcon(presentation.getIcon());
      button.setEnabled(presentation.isEnabled());
      button.setVisible(presentation.isVisible());
      button.setSelected(Toggleable.isSelected(presentation));
    };
    updates.add(update);
    button.addActionListener(e -> {
      AnActionEvent event = new AnActionEvent(UiDataProvider.contextOf(bar), presentationOf(action));
      action.update(event);
      if (event.getPresentation().isEnabled()) action.actionPerformed(event);
      updates.forEach(Runnable::run);
    });
    return button;
  }

  private static Presentation presentationOf(AnAction action) {
    Presentation presentation = new Presentation();
    presentation.setText(action.getTemplatePresentation().getText() != null ? action.getTemplatePresentation().getText() : action.getText());
    presentation.setIcon(action.getTemplatePresentation().getIcon());
    return presentation;
  }

  private final java.util.Map<String, AnAction> myActions = new java.util.concurrent.ConcurrentHashMap<>();

  public void registerAction(String actionId, AnAction action) {
    // A second action under the same id replaces the first here; the platform logs an error and
    // keeps the first.
    myActions.put(actionId, action);
  }

  /** The action registered under the id, null if none is. */
  public AnAction getAction(String actionId) {
    return myActions.get(actionId);
  }
}
