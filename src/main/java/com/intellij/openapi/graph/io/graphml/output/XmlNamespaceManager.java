/*
 * Maps prefixes to namespaces and back; local mappings are registered or redeclared within scopes
 * opened by pushScope and closed by popScope.
 */
package com.intellij.openapi.graph.io.graphml.output;

public interface XmlNamespaceManager
{
  String getPrefixOfNamespace(String _namespace);
  String getNamespaceOfPrefix(String _prefix);
  void registerLocalMapping(String _prefix, String _namespace);
  void redeclareLocalMapping(String _prefix, String _namespace);
  void pushScope();
  void popScope();
}
