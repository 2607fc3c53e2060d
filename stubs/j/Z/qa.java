// Stand-in for a graph library type (obfuscated j.Z.qa), used here as a type only.
package j.Z;

public class qa {
}
