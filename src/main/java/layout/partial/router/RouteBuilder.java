package layout.partial.router;

/**
 * The owner of the id maps a route over an area node reads: original ids (OriginalIdMap), and
 * parent ids with the area node put under a parent of its own (AreaParentMap).
 */
class RouteBuilder
{
}
