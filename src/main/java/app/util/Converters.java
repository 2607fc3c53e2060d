/*
 * Converts text to an instance of a requested class by reflection, through one shared instance. A
 * String is returned as it is, and every reflective failure comes out as an
 * IllegalArgumentException.
 */
package app.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Turns text into objects of a given class: through the class's static valueOf(String), else its
 * constructor taking a String.
 */
public class Converters {
    private static final Converters INSTANCE = new Converters();

    public static Converters getInstance() {
        return INSTANCE;
    }

    public Object read(String text, Class type) {
        try {
            if (type == String.class) {
                return text;
            }
            try {
                // getMethod finds only public methods, inherited ones included. For Integer,
                // valueOf("42") gives 42.
                Method valueOf = type.getMethod("valueOf", String.class);
                return valueOf.invoke(null, text);
            } catch (NoSuchMethodException e) {
                // A class without valueOf(String) needs a public String constructor. If it has
                // neither, the NoSuchMethodException lands in the outer handler.
                return type.getConstructor(String.class).newInstance(text);
            }
        } catch (InvocationTargetException e) {
            // A failure inside valueOf or the constructor, such as a NumberFormatException, is
            // rethrown with the text as its message and that failure as its cause.
            throw new IllegalArgumentException(text, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no conversion of text to " + type.getName(), e);
        }
    }
}
