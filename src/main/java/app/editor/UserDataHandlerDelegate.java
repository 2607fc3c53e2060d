/*
 * Contract for writing, reading and copying the user data attached to a realizer; the stream
 * methods may fail with IOException.
 */
package app.editor;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public interface UserDataHandlerDelegate {
   void storeUserData(NodeRealizerImplHandle owner, Object data, ObjectOutputStream out) throws IOException;

   Object readUserData(NodeRealizerImplHandle owner, ObjectInputStream in) throws IOException;

   Object copyUserData(NodeRealizerImplHandle source, Object data, NodeRealizerImplHandle target);
}
