// Stand-in for the graph library's LabelCandidate (obfuscated j.q.j1).
package j.q;

public class j1 {
}
