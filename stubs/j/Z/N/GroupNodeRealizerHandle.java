// Helper of the graph library stand-in, not a library class: the library's group node realizer, whose name no caller
// gives; a node realizer with the icons of its open and closed states, showing its inner graph, its bounds following
// its members.
package j.Z.N;

import j.Z.qa;

import javax.swing.Icon;

public class GroupNodeRealizerHandle extends qa {
  private Icon openIcon;
  private Icon closedIcon;
  boolean autoBounds;
  private boolean innerGraphDisplay;

  public void setOpenGroupIcon(Icon icon) {
    openIcon = icon;
  }

  public void setClosedGroupIcon(Icon icon) {
    closedIcon = icon;
  }

  public void setAutoBoundsEnabled(boolean enabled) {
    autoBounds = enabled;
  }

  public void setInnerGraphDisplayEnabled(boolean enabled) {
    innerGraphDisplay = enabled;
  }
}
