/*
 * Supplies the DefaultNode element name, the vendor GraphML namespace and a null prefix to its
 * base class.
 */
package io.graphml.input;

final class DefaultNodeSerializer extends AbstractNodeSerializer
{
  public String getElementName()
  {
    return "DefaultNode";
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
