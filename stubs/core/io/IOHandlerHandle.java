// Stand-in for the graph library's file format handler base (readable twin; the wrappers never name its obfuscated
// name).
package core.io;

public class IOHandlerHandle {
}
