// Stand-in for the graph library's IntDataAcceptorInputHandler (obfuscated j.n.j.l).
package j.n.j;

public class l extends core.io.graphml.input.AbstractDataAcceptorInputHandlerHandle {
}
