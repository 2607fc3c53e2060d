// Stand-in for the graph library's list (obfuscated j.t.P): a JDK list.
package j.t;

import java.util.ArrayList;

public class P extends ArrayList<Object> {
}
