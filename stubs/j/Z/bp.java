// Stand-in for the graph library's class j.Z.bp (obfuscated name).
package j.Z;

public class bp extends graph.view.HitInfoHandle {
}
