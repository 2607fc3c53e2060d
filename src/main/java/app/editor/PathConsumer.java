package app.editor;

import java.awt.geom.GeneralPath;

/**
 * Receives a GeneralPath together with its source, input and result.
 */
public interface PathConsumer {
   void accept(PathSource var1, PathInput var2, GeneralPath var3, PathResult var4);
}
