package app.editor;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores, reads and copies user data attached to a node realizer. The copy call gets both source
 * and target realizer.
 */
public interface UserDataHandlerDelegate {
   void storeUserData(NodeRealizerImplHandle var1, Object var2, ObjectOutputStream var3) throws IOException;

   Object readUserData(NodeRealizerImplHandle var1, ObjectInputStream var2) throws IOException;

   Object copyUserData(NodeRealizerImplHandle var1, Object var2, NodeRealizerImplHandle var3);
}
