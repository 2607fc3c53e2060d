// Stand-in for the graph library's BoolDataAcceptorInputHandler (obfuscated j.n.j.M).
package j.n.j;

public class M extends core.io.graphml.input.AbstractDataAcceptorInputHandlerHandle {
}
