/*
 * A WriteException that carries only a message.
 */
package io.graphml.output;

public class SerializationException extends WriteException
{
  public SerializationException(String message)
  {
    super(message);
  }
}
