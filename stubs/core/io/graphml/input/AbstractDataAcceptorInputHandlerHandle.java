// Stand-in for the graph library's GraphML input handler that stores values in a data acceptor (readable twin; the
// wrappers never name its obfuscated name).
package core.io.graphml.input;

import j.n.j.t.F;

public class AbstractDataAcceptorInputHandlerHandle extends F {
}
