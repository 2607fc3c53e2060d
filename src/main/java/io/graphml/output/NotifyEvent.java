package io.graphml.output;

import java.util.List;

/**
 * Asks a listener for the data to write; the listener adds CollectedEntry objects to getEntries().
 */
public class NotifyEvent
{
  private final GraphMLSerializer source;
  private final SerializationContext context;
  private final List<CollectedEntry> entries;

  public NotifyEvent(GraphMLSerializer source, SerializationContext context, List<CollectedEntry> entries)
  {
    this.source = source;
    this.context = context;
    // Stored, not copied, so entries that listeners add land in the caller's list.
    this.entries = entries;
  }

  public SerializationContext getContext()
  {
    return context;
  }

  public List<CollectedEntry> getEntries()
  {
    return entries;
  }
}
