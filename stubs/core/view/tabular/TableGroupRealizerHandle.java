// Stand-in for a graph library type (readable name core.view.tabular.TableGroupRealizerHandle), used here as a type only.
package core.view.tabular;

public class TableGroupRealizerHandle {
}
