// Stand-in for the graph library's class registry (j.n.j.ClassRegistry): objects kept under their class.
package j.n.j;

import java.util.HashMap;

public class ClassRegistry extends HashMap<Class, Object> {
}
