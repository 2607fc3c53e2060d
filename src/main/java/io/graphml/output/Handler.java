package io.graphml.output;

/**
 * Writes the objects it claims; see GraphMLSerializer.dispatch.
 */
public interface Handler
{
  /**
   * A handler that writes the object marks the request handled; otherwise it is offered on.
   */
  void handle(SerializationRequest req) throws WriteException;
}
