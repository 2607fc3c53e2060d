package app.editor;

import java.util.HashMap;
import java.util.Map;

/**
 * An edge drawn by a named configuration, with user data and style properties handed to it.
 */
public class CustomConfiguration extends EdgePath {
    /**
     * null until set.
     */
    private String configuration;
    private Object userData;
    private final Map<String, String> styleProperties = new HashMap<>();

    public void setConfiguration(String configuration) {
        this.configuration = configuration;
    }

    public String getConfiguration() {
        return configuration;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public Object getUserData() {
        return userData;
    }

    /**
     * The live map is returned, so changes to it change this edge's style properties.
     */
    public Map<String, String> getStyleProperties() {
        return styleProperties;
    }
}
