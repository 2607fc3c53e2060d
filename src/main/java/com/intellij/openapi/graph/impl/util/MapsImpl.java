/*
 * Groups four public-API map wrappers, for boolean, int, double and object values, each forwarding
 * to the matching graphlib high-performance map handle. Every method unwraps the key as an Object
 * and calls the handle. get wraps its result back as an Object, while the typed getters and
 * setters pass primitive values straight through. The four classes share one method set and differ
 * in the resetAll parameter type and the handle type; the outer MapsImpl holds a MapsHandle but
 * forwards nothing itself.
 */
package com.intellij.openapi.graph.impl.util;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.Maps;

import graphlib.util.HighPerformanceBoolMapHandle;
import graphlib.util.HighPerformanceDoubleMapHandle;
import graphlib.util.HighPerformanceIntMapHandle;
import graphlib.util.HighPerformanceObjectMapHandle;
import graphlib.util.MapsHandle;

/**
 * Only holds the handle; the forwarding lives in the nested static classes, which can be created
 * without a MapsImpl instance.
 */
public class MapsImpl extends GraphBase implements Maps
{
  private final MapsHandle _delegee;

  public MapsImpl( final MapsHandle _delegee )
  {
    super(_delegee);
    this._delegee = _delegee;
  }

  /**
   * Boolean-valued map. Besides getBool and setBool it also exposes the int, double and Object
   * accessors, which it forwards to the handle without converting anything here.
   */
  public static class HighPerformanceBoolMapImpl extends GraphBase implements HighPerformanceBoolMap
  {
    private final HighPerformanceBoolMapHandle _delegee;

    public HighPerformanceBoolMapImpl( final HighPerformanceBoolMapHandle _delegee )
    {
      super(_delegee);
      this._delegee = _delegee;
    }

    /**
     * The default is a primitive boolean, so it needs no unwrap step, unlike the default in the
     * object map's resetAll.
     */
    @Override
    public void resetAll( final boolean defaultValue )
    {
      _delegee.resetAll(defaultValue);
    }

    /**
     * get goes through the handle's Object accessor and wraps the result; getBool returns a
     * primitive with no wrap step.
     */
    @Override
    public Object get( final Object key )
    {
      return GraphBase.wrap(_delegee.get(GraphBase.unwrap(key,java.lang.Object.class)),java.lang.Object.class);
    }

    /**
     * Both key and value are unwrapped here, whereas the typed setters below unwrap only the key.
     */
    @Override
    public void set( final Object key, final Object value )
    {
      _delegee.set(GraphBase.unwrap(key,java.lang.Object.class),GraphBase.unwrap(value,java.lang.Object.class));
    }

    @Override
    public boolean getBool( final Object key )
    {
      return _delegee.getBool(GraphBase.unwrap(key,java.lang.Object.class));
    }

    @Override
    public double getDouble( final Object key )
    {
      return _delegee.getDouble(GraphBase.unwrap(key,java.lang.Object.class));
    }

    @Override
    public int getInt( final Object key )
    {
      return _delegee.getInt(GraphBase.unwrap(key,java.lang.Object.class));
    }

    /**
     * value is a primitive and reaches the handle as is.
     */
    @Override
    public void setBool( final Object key, final boolean value )
    {
      _delegee.setBool(GraphBase.unwrap(key,java.lang.Object.class),value);
    }

    @Override
    public void setDouble( final Object key, final double value )
    {
      _delegee.setDouble(GraphBase.unwrap(key,java.lang.Object.class),value);
    }

    @Override
    public void setInt( final Object key, final int value )
    {
      _delegee.setInt(GraphBase.unwrap(key,java.lang.Object.class),value);
    }
  }

  /**
   * Same forwarding shape as the boolean map; resetAll takes an int default, and the handle type
   * is HighPerformanceIntMapHandle.
   */
  public static class HighPerformanceIntMapImpl extends GraphBase implements HighPerformanceIntMap
  {
    private final HighPerformanceIntMapHandle _delegee;

    public HighPerformanceIntMapImpl( final HighPerformanceIntMapHandle _delegee )
    {
      super(_delegee);
      this._delegee = _delegee;
    }

    @Override
    public void resetAll( final int defaultValue )
    {
      _delegee.resetAll(defaultValue);
    }

    @Override
    public Object get( final Object key )
    {
      return GraphBase.wrap(_delegee.get(GraphBase.unwrap(key,java.lang.Object.class)),java.lang.Object.class);
    }

    @Override
    public void set( final Object key, final Object value )
    {
      _delegee.set(GraphBase.unwrap(key,java.lang.Object.class),GraphBase.unwrap(value,java.lang.Object.class));
    }

    @Override
    public boolean getBool( final Object key )
    {
      return _delegee.getBool(GraphBase.unwrap(key,java.lang.Object.class));
    }

    @Override
    public double getDouble( final Object key )
    {
      return _delegee.getDouble(GraphBase.unwrap(key,java.lang.Object.class));
    }

    /**
     * Only the key is unwrapped; the int result is returned as is.
     */
    @Override
    public int getInt( final Object key )
    {
      return _delegee.getInt(GraphBase.unwrap(key,java.lang.Object.class));
    }

    @Override
    public void setBool( final Object key, final boolean value )
    {
      _delegee.setBool(GraphBase.unwrap(key,java.lang.Object.class),value);
    }

    @Override
    public void setDouble( final Object key, final double value )
    {
      _delegee.setDouble(GraphBase.unwrap(key,java.lang.Object.class),value);
    }

    @Override
    public void setInt( final Object key, final int value )
    {
      _delegee.setInt(GraphBase.unwrap(key,java.lang.Object.class),value);
    }
  }

  /**
   * Double-valued counterpart with the same forwarding shape; resetAll takes a double default.
   */
  public static class HighPerformanceDoubleMapImpl extends GraphBase implements HighPerformanceDoubleMap
  {
    private final HighPerformanceDoubleMapHandle _delegee;

    public HighPerformanceDoubleMapImpl( final HighPerformanceDoubleMapHandle _delegee )
    {
      super(_delegee);
      this._delegee = _delegee;
    }

    @Override
    public void resetAll( final double defaultValue )
    {
      _delegee.resetAll(defaultValue);
    }

    @Override
    public Object get( final Object key )
    {
      return GraphBase.wrap(_delegee.get(GraphBase.unwrap(key,java.lang.Object.class)),java.lang.Object.class);
    }

    @Override
    public void set( final Object key, final Object value )
    {
      _delegee.set(GraphBase.unwrap(key,java.lang.Object.class),GraphBase.unwrap(value,java.lang.Object.class));
    }

    @Override
    public boolean getBool( final Object key )
    {
      return _delegee.getBool(GraphBase.unwrap(key,java.lang.Object.class));
    }

    @Override
    public double getDouble( final Object key )
    {
      return _delegee.getDouble(GraphBase.unwrap(key,java.lang.Object.class));
    }

    @Override
    public int getInt( final Object key )
    {
      return _delegee.getInt(GraphBase.unwrap(key,java.lang.Object.class));
    }

    @Override
    public void setBool( final Object key, final boolean value )
    {
      _delegee.setBool(GraphBase.unwrap(key,java.lang.Object.class),value);
    }

    @Override
    public void setDouble( final Object key, final double value )
    {
      _delegee.setDouble(GraphBase.unwrap(key,java.lang.Object.class),value);
    }

    @Override
    public void setInt( final Object key, final int value )
    {
      _delegee.setInt(GraphBase.unwrap(key,java.lang.Object.class),value);
    }
  }

  /**
   * Object-valued map. It differs from the other three in that resetAll unwraps its default value,
   * because the default is typed Object like the key.
   */
  public static class HighPerformanceObjectMapImpl extends GraphBase implements HighPerformanceObjectMap
  {
    private final HighPerformanceObjectMapHandle _delegee;

    public HighPerformanceObjectMapImpl( final HighPerformanceObjectMapHandle _delegee )
    {
      super(_delegee);
      this._delegee = _delegee;
    }

    @Override
    public void resetAll( final Object defaultValue )
    {
      // Unwrapping the default matches how set treats its value, so resetAll and set hand the
      // handle the same kind of object.
      _delegee.resetAll(GraphBase.unwrap(defaultValue,java.lang.Object.class));
    }

    @Override
    public Object get( final Object key )
    {
      return GraphBase.wrap(_delegee.get(GraphBase.unwrap(key,java.lang.Object.class)),java.lang.Object.class);
    }

    @Override
    public void set( final Object key, final Object value )
    {
      _delegee.set(GraphBase.unwrap(key,java.lang.Object.class),GraphBase.unwrap(value,java.lang.Object.class));
    }

    @Override
    public boolean getBool( final Object key )
    {
      return _delegee.getBool(GraphBase.unwrap(key,java.lang.Object.class));
    }

    @Override
    public double getDouble( final Object key )
    {
      return _delegee.getDouble(GraphBase.unwrap(key,java.lang.Object.class));
    }

    @Override
    public int getInt( final Object key )
    {
      return _delegee.getInt(GraphBase.unwrap(key,java.lang.Object.class));
    }

    /**
     * The typed setters are forwarded here too; this wrapper does not check whether the value kind
     * fits an object map.
     */
    @Override
    public void setBool( final Object key, final boolean value )
    {
      _delegee.setBool(GraphBase.unwrap(key,java.lang.Object.class),value);
    }

    @Override
    public void setDouble( final Object key, final double value )
    {
      _delegee.setDouble(GraphBase.unwrap(key,java.lang.Object.class),value);
    }

    @Override
    public void setInt( final Object key, final int value )
    {
      _delegee.setInt(GraphBase.unwrap(key,java.lang.Object.class),value);
    }
  }
}
