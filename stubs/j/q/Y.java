// Stand-in for the graph library's LabelLayoutImpl (obfuscated j.q.Y).
package j.q;

public class Y {
}
