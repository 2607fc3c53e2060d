/*
 * Binds the path serializer to the DefaultEdge element in the vendor GraphML namespace, with no
 * prefix.
 */
package io.graphml.input;

final class DefaultEdgeSerializer extends AbstractPathSerializer
{
  public String getElementName()
  {
    return "DefaultEdge";
  }

  public String getNamespace()
  {
    return "http://www.vendor.example/xml/graphml";
  }

  public String getPrefix()
  {
    return null;
  }
}
