package app.session.layout.organic;

/**
 * Default entry handling: the schema makes the entry's value and the handler stores it in the result.
 */
public class EntryHandler {
    public Result handle(Entry it, Schema rschema, ResultNode ret) {
        // An unknown type throws here; ret comes back holding the value.
        ret.setValue(rschema.create(it));
        return ret;
    }
}
