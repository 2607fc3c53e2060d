// Stand-in for the graph library's DoubleDataAcceptorInputHandler (obfuscated j.n.j.J).
package j.n.j;

public class J extends core.io.graphml.input.AbstractDataAcceptorInputHandlerHandle {
}
