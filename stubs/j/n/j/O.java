// Stand-in for the graph library's StringDataAcceptorInputHandler (obfuscated j.n.j.O).
package j.n.j;

public class O extends core.io.graphml.input.AbstractDataAcceptorInputHandlerHandle {
}
