package app.mirira;

import app.reflect.DataMap;

import java.util.Map;

/**
 * Its data map (BoolDataProvider) asks a data map for the key a key maps to, or for the key itself
 * where it maps to none.
 */
class KeyRedirector {
    private final Map mapping;
    private final DataMap delegate;

    KeyRedirector(Map mapping, DataMap delegate) {
        this.mapping = mapping;
        this.delegate = delegate;
    }

    /**
     * Both accessors return the fields themselves, so changes to the mapping change the
     * redirection.
     */
    static Map getMapping(KeyRedirector redirector) {
        return redirector.mapping;
    }

    static DataMap getDelegate(KeyRedirector redirector) {
        return redirector.delegate;
    }
}
