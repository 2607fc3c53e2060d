package app.editor;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A protocol for saving and loading additional information of realizers to
 * object streams.
 */
public interface NodeSerializer {
    /**
     * Writes additional information for the given realizer to the given object
     * output stream.
     * @param information the source realizer
     * @param value the value to serialize
     * @param oos the stream to write to
     * @throws java.io.IOException in case of I/O errors
     */
    void writeState(EdgeRealizerHandle information, Object value, ObjectOutputStream oos) throws IOException;

    /**
     * Reads additional information for the specified realizer from the given
     * object input stream.
     * @param target the realizer to associate the read information with
     * @param ois the stream to read from
     * @return the information read from the stream
     * @throws java.io.IOException in case of I/O errors
     */
    Object readState(EdgeRealizerHandle target, ObjectInputStream ois) throws IOException;

    /**
     * Resolves the given stored value for a realizer.
     * @param target the realizer to associate the value with
     * @param value the stored value
     * @param holder the realizer that holds the given value
     *
     * @return the resolved value
     */
    Object resolveValue(EdgeRealizerHandle target, Object value, EdgeRealizerHandle holder);
}
