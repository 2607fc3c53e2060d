/*
 * Callback that receives a GeneralPath together with its source, input and result objects.
 */
package app.editor;

import java.awt.geom.GeneralPath;

public interface PathConsumer {
   void accept(PathSource source, PathInput input, GeneralPath path, PathResult result);
}
