/*
 * Extends EntryHandler so that each handled entry also records its source against the value left
 * in the result node, in the loader's registry.
 */
package app.session.binding;

import app.session.layout.organic.EntryHandler;
import app.session.layout.organic.Entry;
import app.session.layout.organic.Result;
import app.session.layout.organic.ResultNode;
import app.session.layout.organic.Schema;

class SessionCallback extends EntryHandler {

    private final SessionLoader loader;

    SessionCallback(SessionLoader loader) {
        this.loader = loader;
    }
    @Override
    public Result handle(Entry it, Schema rschema, ResultNode ret) {
        super.handle(it, rschema, ret);

        // After the default handling, bind the entry's source to the produced value.
        SessionLoader.registryOf(loader).bind(it.getSource(), ret.getValue());

        // Returns the node that was passed in, not the superclass result, which is discarded.
        return ret;
    }
}
