// Stand-in for the graph library's GML file handler (readable twin; the wrappers never name its obfuscated name).
package core.io;

public abstract class GMLIOHandlerHandle extends IOHandlerHandle {
}
