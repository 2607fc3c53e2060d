/*
 * Represents a named group of graph nodes that may sit under a parent group and tracks whether the
 * group is closed; new groups start closed. It creates the group node realizer that draws the
 * group, with a package icon and the group name as its label. Equality and hash code depend only
 * on the name.
 */
package com.intellij.openapi.graph.builder.components;

import com.intellij.icons.AllIcons;
import com.intellij.openapi.graph.GraphManager;
import com.intellij.openapi.graph.builder.NodesGroup;
import com.intellij.openapi.graph.view.NodeLabel;
import com.intellij.openapi.graph.view.hierarchy.GroupNodeRealizer;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.ui.JBColor;
import com.intellij.util.ui.UIUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BasicNodesGroup extends NodesGroup {

  private final @NlsContexts.Label String myGroupName;
  private NodesGroup myParent;
  private boolean myClosed;

  public BasicNodesGroup(@NotNull @NlsContexts.Label String groupName) {
    this(groupName, null);
  }

  public BasicNodesGroup(@NlsContexts.Label String groupName, @Nullable NodesGroup parent) {
    myGroupName = groupName;
    myParent = parent;
    myClosed = true;
  }

  @Override
  @NotNull
  @NlsContexts.Label
  public String getGroupName() {
    return myGroupName;
  }

  @Nullable
  @Override
  public GroupNodeRealizer createGroupNodeRealizer() {
    // A new realizer is made on each call. It sizes itself to its contents, shows the inner graph,
    // and uses the same icon whether open or closed.
    GroupNodeRealizer realizer = GraphManager.getGraphManager().createGroupNodeRealizer();
    realizer.setInnerGraphDisplayEnabled(true);
    realizer.setAutoBoundsEnabled(true);
    realizer.setLabelText(getGroupName());
    realizer.setOpenGroupIcon(AllIcons.Nodes.Package);
    realizer.setClosedGroupIcon(AllIcons.Nodes.Package);
    realizer.setFillColor(UIUtil.getLabelBackground());
    NodeLabel label = realizer.getLabel();
    label.setBackgroundColor(JBColor.lightGray);
    label.setTextColor(JBColor.foreground());
    return realizer;
  }

  @Override
  public boolean isClosed() {
    return myClosed;
  }

  @Override
  public void setClosed(boolean closed) {
    myClosed = closed;
  }

  @Override
  @Nullable
  public NodesGroup getParent() {
    return myParent;
  }

  public void setParent(@Nullable NodesGroup parent) {
    myParent = parent;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass is compared rather than using instanceof, so a subclass instance never equals a
    // plain BasicNodesGroup, even when the names match.
    if (o == null || getClass() != o.getClass()) return false;
    BasicNodesGroup group = (BasicNodesGroup)o;
    // The parent and closed flag are left out, so two groups with the same name count as one in
    // sets and maps.
    return myGroupName.equals(group.myGroupName);
  }

  @Override
  public int hashCode() {
    // This hash matches equals by using the name only. Because the name is final, the hash stays
    // stable while a group sits in a hash set, even as its parent or closed flag change.
    return myGroupName.hashCode();
  }
}
