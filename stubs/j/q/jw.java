// Stand-in for the graph library's EdgeLabelCandidate (obfuscated j.q.jw).
package j.q;

public class jw extends j1 {
}
