// Stand-in for the graph library's FloatDataAcceptorInputHandler (obfuscated j.n.j.W).
package j.n.j;

public class W extends core.io.graphml.input.AbstractDataAcceptorInputHandlerHandle {
}
