/*
 * Class with no members; ItemComparator's package constructor takes one as an argument that it
 * ignores.
 */
package layout.partial.router;

class EmptyMarker
{
}
