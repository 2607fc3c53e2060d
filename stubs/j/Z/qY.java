// Stand-in for the graph library's class j.Z.qY (obfuscated name).
package j.Z;

public class qY extends qZ {
}
