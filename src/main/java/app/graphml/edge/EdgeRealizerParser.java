/*
 * Parses an edge realizer element into an edge path object. Attributes and the nested Line and
 * styleproperties children are collected first. applyAttributes then picks the path class from the
 * type or customconfiguration attribute and sets type-specific options, arrows, stroke and bends.
 * getPath and getResult both return the stored result, and reset clears the per-element state so
 * one instance can parse successive elements.
 */
package app.graphml.edge;

import app.editor.ArcPath;
import app.editor.ArrowType;
import app.editor.BezierPath;
import app.editor.CustomConfiguration;
import app.editor.EdgePath;
import app.editor.PolyLinePath;
import app.editor.QuadCurvePath;
import app.editor.SplinePath;
import app.editor.Strokes;
import app.geom.Point2;
import app.graphml.PaintParser;
import app.reflect.PointList;
import app.reflect.Selection;
import app.util.Converters;
import app.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class EdgeRealizerParser extends ElementParserBase
{
  private EdgePath path;
  private PointList bends;
  private LineStyleParser lineParser;

  /**
   * Holds the raw value of every "arrow" attribute seen for the current element; it is used only
   * as a fallback when sourceArrow or targetArrow is absent, and reset clears it.
   */
  private Collection arrowSides = new ArrayList ();
  private StylePropertiesParser styleProperties;
  
  public EdgeRealizerParser ()
  {
    super ();
    lineParser = new LineStyleParser ();
    addChildParser ("Line", lineParser);
  }
  
  
  public void handleAttribute (String name, String value)
  {
    super.handleAttribute (name, value);
    if ("arrow".equals(name))
    {
      arrowSides.add (value);
    }
  }

  public void startElement (String name)
  {
    if ("styleproperties".equals (name))
    {
      // A fresh child parser is created for each styleproperties child and is registered before
      // the base class sees the start tag.
      styleProperties = new StylePropertiesParser (this, null);
      addChildParser (name, styleProperties);
    }
    super.startElement (name);
  }

  public void reset ()
  {
    super.reset ();
    path = null;
    bends = null;
    arrowSides.clear ();
  }

  public void childParsed (final ElementParserBase parser)
  {
    // Only the Line child's bend list is kept; results from other children are ignored here.
    if (parser == lineParser)
    {
      bends = lineParser.getBends();
    }
  }

  public void applyAttributes ()
  {
    // A type attribute takes priority over customconfiguration; an unknown type, or neither
    // attribute, gives a PolyLinePath, so path is never null after this block.
    if (attributes.containsKey ("type"))
    {
      String type = getAttribute ("type");
      if (type.equals ("arc"))
      {
        path = new ArcPath ();
      }
      else if (type.equals ("spline"))
      {
        path = new SplinePath ();
      }
      else if (type.equals ("bezier"))
      {
        path = new BezierPath ();
      }
      else if (type.equals ("quadCurve"))
      {
        path = new QuadCurvePath ();
      }
      else
      {
        path = new PolyLinePath();
      }
    }
    else if (attributes.containsKey ("customconfiguration"))
    {
      String configuration = getAttribute ("customconfiguration");
      CustomConfiguration c = new CustomConfiguration ();
      c.setConfiguration(configuration);
      if (attributes.containsKey("userdata") && attributes.containsKey("userdataclass"))
      {
        String userData    = getAttribute ("userdata");
        String userDataClass = getAttribute ("userdataclass");
        // Both Exception and LinkageError are caught, so a class that cannot be found, loaded or
        // converted only logs a warning, and the configuration keeps no user data.
        try
        {
          Object result = createUserData (userData, userDataClass);
          c.setUserData(result);
        }
        catch (Exception ex)
        {
          Log.warn ("Could not parse userdata "+userData+" ["+userDataClass+"] "+ex);
        }
        catch (LinkageError ex)
        {
          Log.warn ("Could not parse userdata "+userData+" ["+userDataClass+"] "+ex);
        }
      }
      // Style properties apply only to custom configurations and are dropped afterwards, so they
      // do not carry over to a later element.
      if (styleProperties != null)
      {
        styleProperties.applyTo (c);
        styleProperties = null;
      }
      path = c;
    }
    else
    {
      path = new PolyLinePath ();
    }
    
    // process parameters that only apply to certain types
    if (path instanceof PolyLinePath)
    {
      PolyLinePath poly = (PolyLinePath)path;
      if (getBoolean ("smoothBends"))
      {
        poly.setSmoothBends (true);
      }
    }
    
    // The first key spelling is checked before the second, so if both are present the first one's
    // value wins.
    if (attributes.containsKey ("quadCurveStraigtness") && (path instanceof QuadCurvePath))
    {
      ((QuadCurvePath)path).setStraightness (getFloat ("quadCurveStraigtness"));
    }
    else if (attributes.containsKey ("quadCurveStraightness") && (path instanceof QuadCurvePath))
    {
      ((QuadCurvePath)path).setStraightness (getFloat ("quadCurveStraightness"));
    }
    
    if (attributes.containsKey("fill"))
      path.setFill(PaintParser.parse(getAttribute("fill")));
    // An explicit sourceArrow attribute overrides the arrow list; otherwise "first" or "both"
    // gives a STANDARD source arrow, and the target end follows the same rule with "last" or
    // "both".
    if (attributes.containsKey("sourceArrow"))
      path.setSourceArrow (parseArrowType(getAttribute("sourceArrow")));
    else if (arrowSides.contains ("first") || arrowSides.contains ("both"))
      path.setSourceArrow (ArrowType.STANDARD);
    
    if (attributes.containsKey("targetArrow"))
      path.setTargetArrow (parseArrowType(getAttribute("targetArrow")));
    else if (arrowSides.contains ("last") || arrowSides.contains ("both"))
      path.setTargetArrow (ArrowType.STANDARD);

    if (getBoolean ("reversedPathRendering") || getBoolean("reversePathRendering"))
      path.setReversed(true);
      
    // Width defaults to 1; a missing or unknown style maps to 0, the same as "line".
    path.setStroke (
      Strokes.create (getInt ("width" , 1), 
        parseLineStyle (getAttribute ("style"))));
        
    // the first and last bend entries are skipped
    if (bends != null && bends.size () > 2)
    {
      Selection cur = bends.cursor();
      // For example, five bend entries give a count of 3: the initial next() steps past the first
      // entry, the loop appends entries two to four, and the fifth is never visited. A list of two
      // or fewer entries adds nothing.
      int count = bends.size()-2;
      for (cur.next (); count > 0; cur.next (), count--)
      {
        Point2 point = (Point2)cur.current ();
        path.appendBend (point.getX(), point.getY());
      }
    }
    
    if (path instanceof ArcPath)
    {
      ArcPath arc = (ArcPath)path;
      arc.setArcType (parseArcType (getAttribute("arcType")));
      arc.setRatio ((float) getFloat("arcRatio"));
      arc.setHeight ((float) getFloat("arcHeight"));
    }
  }


  /**
   * Passes the stored class name through ClassNameMapper before loading, and subclasses may
   * override this mapping.
   */
  protected String resolveClassName (String className)
  {
    return ClassNameMapper.map (className);
  }
  
  
  /**
   * Loads the mapped class with Class.forName and lets the shared Converters instance turn the
   * string into a value of that class; a ClassNotFoundException propagates to the caller.
   */
  Object createUserData (String data, String userDataClass)
    throws ClassNotFoundException
  {
    Converters converters = Converters.getInstance ();
    return converters.read (data, Class.forName (resolveClassName (userDataClass)));
  }

  /**
   * Returns 0 for "fixedHeight" and 1 for anything else, including null.
   */
  public static byte parseArcType (String arcType)
  {
    if ("fixedHeight".equals (arcType)) return 0;
    else return 1;
  }

  public static byte parseLineStyle (String style)
  {
    if      ("line".equals (style))                return 0;
    else if ("dashed".equals(style))               return 1;
    else if ("dotted".equals (style))              return 2;
    else if ("dashed_dotted".equals (style))       return 3;
    else return 0;
  }
  
  public EdgePath getPath ()
  {
    return path;
  }


  /**
   * Returns the same object as getPath, which is null until applyAttributes runs and again after
   * reset.
   */
  public Object getResult ()
  {
    return path;
  }
  
  /**
   * parseArrowType consults this table first; keys must match exactly, including case.
   */
  final static Map arrowByName = new HashMap ();
  static
  {
    arrowByName.put ("delta",                       ArrowType.DELTA);
    arrowByName.put ("standard",                    ArrowType.STANDARD);
    arrowByName.put ("diamond",                     ArrowType.DIAMOND);
    arrowByName.put ("short",                       ArrowType.SHORT);
    arrowByName.put ("white_delta",                 ArrowType.WHITE_DELTA);
    arrowByName.put ("white_delta_bar",             ArrowType.WHITE_DELTA_BAR);
    arrowByName.put ("white_diamond",               ArrowType.WHITE_DIAMOND);
    arrowByName.put ("none",                        ArrowType.NONE);
    arrowByName.put ("",                            ArrowType.NONE);
    arrowByName.put ("plain",                       ArrowType.PLAIN);
    arrowByName.put ("concave",                     ArrowType.CONCAVE);
    arrowByName.put ("convex",                      ArrowType.CONVEX);
    arrowByName.put ("circle",                      ArrowType.CIRCLE);
    arrowByName.put ("transparent_circle",          ArrowType.TRANSPARENT_CIRCLE);
    arrowByName.put ("white_circle",                ArrowType.WHITE_CIRCLE);
    arrowByName.put ("dash",                        ArrowType.DASH);
    arrowByName.put ("skewed_dash",                 ArrowType.SKEWED_DASH);
    arrowByName.put ("cross",                       ArrowType.CROSS);
    arrowByName.put ("t_shape",                     ArrowType.T_SHAPE);
    arrowByName.put ("crows_foot_one_optional",     ArrowType.CROWS_FOOT_ONE_OPTIONAL);
    arrowByName.put ("crows_foot_many_optional",    ArrowType.CROWS_FOOT_MANY_OPTIONAL);
    arrowByName.put ("crows_foot_one_mandatory",    ArrowType.CROWS_FOOT_ONE_MANDATORY);
    arrowByName.put ("crows_foot_many_mandatory",   ArrowType.CROWS_FOOT_MANY_MANDATORY);
    arrowByName.put ("crows_foot_one",              ArrowType.CROWS_FOOT_ONE);
    arrowByName.put ("crows_foot_many",             ArrowType.CROWS_FOOT_MANY);
    arrowByName.put ("crows_foot_optional",         ArrowType.CROWS_FOOT_OPTIONAL);
  }
  
  /**
   * Resolves the name in three steps: the table above, then ArrowType.forName, then STANDARD as
   * the fallback, so an unrecognised name yields STANDARD.
   */
  public static ArrowType parseArrowType (String arrow)
  {
    ArrowType result = (ArrowType)arrowByName.get(arrow);
    if (result == null)
      result = ArrowType.forName(arrow);
    if (result == null)
      result = ArrowType.STANDARD;
    return result;
  }

}
