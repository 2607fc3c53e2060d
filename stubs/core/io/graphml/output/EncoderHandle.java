// Stand-in for a graph library type (readable name core.io.graphml.output.EncoderHandle), used here as a type only.
package core.io.graphml.output;

public class EncoderHandle {
}
