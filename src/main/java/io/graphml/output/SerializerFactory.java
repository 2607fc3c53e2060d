package io.graphml.output;

import j.n.j.N.WriteHook;

import java.util.List;

/**
 * Holds the write hooks run as each graph element is written.
 */
public interface SerializerFactory
{
  void add(WriteHook hook);

  /**
   * Run in list order for every node and edge element.
   */
  List<WriteHook> getHooks();
}
