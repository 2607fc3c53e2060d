package app.routing.search;

import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

/**
 * Represents a path of nodes and its length.
 */
class PathBuilder
{
    /**
     * The actual path as a list of nodes.
     */
    private NodeList2 path;
    /**
     * The length of the path, that was computed so far.
     */
    private int length;

    /**
     * Constructs an empty path with an initial length of 0.
     */
    private PathBuilder()
    {
        path = new NodeList2();
        length = 0;
    }

    /**
     * Constructs a path builder from an existing path and a length.
     *
     * @param path the path.
     * @param length the length.
     */
    private PathBuilder( NodeList2 path, int length )
    {
        // Keeps the given list itself, so changes made through either reference show up in both.
        this.path = path;
        this.length = length;
    }

    /**
     * Returns a copy of this path.
     *
     * @return a copy of this path.
     */
    private PathBuilder copy()
    {
        boolean enabled = Watchdog.enabled ;
        
        // The copy gets its own list, so appends to it leave this path unchanged. The length is
        // carried over as is.
        PathBuilder p = new PathBuilder();
        p.length = this.length;
        for ( NodeCursorHandle iter = this.getPath().nodes(); iter.ok(); ) {
        	NodeHandle nodeId = iter.node();
            if ( enabled )
                return p;
            p.append(nodeId);
            iter.next();
            if ( enabled )
                break ;
        }
        return p;
    }

    /**
     * Returns the path.
     *
     * @return the path as a list of nodes.
     */
    public NodeList2 getPath()
    {
        return path;
    }

    /**
     * Append all nodes of a given path to this path.
     *
     * @param p the path whose nodes will be appended.
     */
    private void appendAll( PathBuilder p )
    {
        boolean enabled = Watchdog.enabled ;
        // Only nodes are appended; length stays unchanged.
        for ( NodeCursorHandle iter = p.path.nodes(); iter.ok(); ) {
        	NodeHandle nodeId = iter.node() ;
            path.add(nodeId);
            iter.next();
            if ( enabled )
                break ;
        }
    }

    /**
     * Appends a node at the end of this path.
     *
     * @param nodeId the node.
     */
    private void append( NodeHandle nodeId )
    {
        path.add(nodeId);
    }

    // ---------------------------------------------------------------------------
    // Accessors used by other classes of this package
    // ---------------------------------------------------------------------------

    static int setLength( PathBuilder pr, int j )
    {
        pr.length = j;
        // Returns the value just set, so the call can be used inside an expression.
        return j;
    }

	static PathBuilder copyOf( PathBuilder pr )
	{
		return pr.copy();
	}

	static void appendPath( PathBuilder pr, PathBuilder q )
	{
		pr.appendAll( q );
	}

	static NodeList2 pathOf( PathBuilder pr )
	{
		return pr.path;
	}

    PathBuilder( NodeList2 nodes, int length, ConstructorMarker marker )
    {
    	this( nodes, length ) ;
    }
}
