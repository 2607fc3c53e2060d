// Stand-in for the graph library's LongDataProviderOutputHandler (obfuscated j.n.j.j_).
package j.n.j;

import j.n.j.N.f;

public class j_ extends f {
}
