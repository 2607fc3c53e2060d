/*
 * Callback interface whose single visit method receives a GraphModelBase.
 */
package layout.partial.router;

import app.mirira.GraphModelBase;

interface Listener
{
    void visit(GraphModelBase graphModelBase);
}
