/*
 * Parses XML input with a SAX reader that either rejects DOCTYPE declarations or does not load
 * external DTDs and entities. parseSecurely builds a non-validating reader and applies the
 * features. It throws a ParserConfigurationException when the reader accepts neither combination;
 * otherwise it attaches the handler and parses.
 */
package app.graphml.edge;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;

class SecureSaxParser
{
  private static final String DISALLOW_DOCTYPE_MESSAGE =
      "XML processing is disallowed because the XML processor implementation is "
          + "vulnerable to external entity injection.";

  private SecureSaxParser ()
  {
  }

  static void parseSecurely (InputSource input, ContentHandler handler)
      throws IOException, ParserConfigurationException, SAXException
  {
    final SAXParserFactory factory = SAXParserFactory.newInstance ();
    factory.setValidating(false);
    final XMLReader reader = factory.newSAXParser ().getXMLReader ();

    if (!disableExternalEntities (reader))
    {
      throw new ParserConfigurationException (DISALLOW_DOCTYPE_MESSAGE);
    }

    reader.setContentHandler (handler);
    reader.parse (input);
  }

  // secure if doctypes are disallowed, or else if all external DTDs and entities are disabled
  private static boolean disableExternalEntities (final XMLReader reader)
  {
    // Java precedence reads this as a | b | (c & d & e), so either doctype feature alone is
    // enough; otherwise all three remaining features must be accepted. The non-short-circuit
    // operators make every setFeature call run.
    return setFeatureQuietly (reader, "http://apache.org/xml/features/disallow-doctype-decl", true)
        | setFeatureQuietly (reader, "http://xerces.apache.org/xerces2-j/features.html#disallow-doctype-decl", true)
        | setFeatureQuietly (reader, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
        & setFeatureQuietly (reader, "http://xml.org/sax/features/external-general-entities", false)
        & setFeatureQuietly (reader, "http://xml.org/sax/features/external-parameter-entities", false);
  }

  /**
   * A feature that is unrecognised or unsupported returns false instead of throwing.
   */
  private static boolean setFeatureQuietly (final XMLReader reader, final String feature, final boolean value)
  {
    try
    {
      reader.setFeature (feature, value);
      return true;
    }
    catch (final SAXNotRecognizedException ex)
    {
      return false;
    }
    catch (final SAXNotSupportedException ex)
    {
      return false;
    }
  }
}
