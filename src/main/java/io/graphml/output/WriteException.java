/*
 * The checked exception that the writing methods declare, carrying a message.
 */
package io.graphml.output;

public class WriteException extends Exception
{
  public WriteException(String message)
  {
    super(message);
  }
}
