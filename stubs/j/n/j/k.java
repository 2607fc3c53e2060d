// Stand-in for the graph library's LongDataAcceptorInputHandler (obfuscated j.n.j.k).
package j.n.j;

public class k extends core.io.graphml.input.AbstractDataAcceptorInputHandlerHandle {
}
