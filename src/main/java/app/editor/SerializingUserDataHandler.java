package app.editor;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * User data handler for serializable data: stored and read with Java serialization; a copy shares
 * the data with the original.
 */
public class SerializingUserDataHandler implements UserDataHandlerDelegate {
   public void storeUserData(NodeRealizerImplHandle owner, Object data, ObjectOutputStream out) throws IOException {
      // The data must be serializable, or writeObject throws NotSerializableException.
      out.writeObject(data);
   }

   public Object readUserData(NodeRealizerImplHandle owner, ObjectInputStream in) throws IOException {
      try {
         return in.readObject();
      } catch (ClassNotFoundException e) {
         // A class that cannot be found becomes an IOException, the only checked exception this
         // method declares.
         throw new IOException(e);
      }
   }

   public Object copyUserData(NodeRealizerImplHandle source, Object data, NodeRealizerImplHandle target) {
      // There is no copy: source and target share one object, so a change to it shows in both.
      return data;
   }
}
