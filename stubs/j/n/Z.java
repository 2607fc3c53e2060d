// Stand-in for the graph library's GraphMLIOHandler (obfuscated j.n.Z).
package j.n;

public class Z extends core.io.IOHandlerHandle {
}
