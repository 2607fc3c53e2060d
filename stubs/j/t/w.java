// Stand-in for the graph library's node (obfuscated j.t.w), the one runtime type of graphlib.base.NodeHandle.
package j.t;

import graphlib.base.NodeHandle;

public class w extends NodeHandle {
}
