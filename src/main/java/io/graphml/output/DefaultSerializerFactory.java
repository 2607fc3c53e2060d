/*
 * Keeps write hooks in the order they were added and hands out the list itself, not a copy.
 */
package io.graphml.output;

import j.n.j.N.WriteHook;

import java.util.ArrayList;
import java.util.List;

public class DefaultSerializerFactory implements SerializerFactory
{
  private final List<WriteHook> hooks = new ArrayList<>();

  public void add(WriteHook hook)
  {
    hooks.add(hook);
  }

  public List<WriteHook> getHooks()
  {
    return hooks;
  }
}
