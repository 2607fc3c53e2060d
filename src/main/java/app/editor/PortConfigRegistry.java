/*
 * Shared registry, reached through getInstance, that maps configuration names to PortConfig
 * objects. register builds a config from a map keyed by component class and leaves null for any
 * class missing from that map. applyConfig attaches a registered config to a NodeRealizer.
 * getConfigValue reads one component back by its class.
 */
package app.editor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PortConfigRegistry {
  final Map configs;
  final Set configNames;
  final PortConfig configDefault;
  /**
   * A plain HashMap for callers to fill with class-to-component entries before passing it to
   * register.
   */
  public Map newConfigMap() {
    return new HashMap();
  }
  public void register( String configName, Map registry ) {
    PortConfig config = new PortConfig( configName );
    config.style = (PortStyle)registry.get( PortStyle.class );
    config.locator = (PortLocator)registry.get( PortLocator.class );
    config.position = (PortPosition)registry.get( PortPosition.class );
    config.side = (PortSide)registry.get( PortSide.class );
    config.offset = (PortOffset)registry.get( PortOffset.class );
    config.anchor = (PortAnchor)registry.get( PortAnchor.class );
    config.boundsVisitor = (BoundsVisitor)registry.get( BoundsVisitor.class );
    // Registering an existing name replaces the stored config, but realizers already holding the
    // old object keep it.
    configs.put( configName, config );
  }
  public void unregister( String configName ) {
    // Removing a name leaves realizers that already use that config unchanged.
    configs.remove( configName );
  }
  public Set getConfigNames() {
    return configNames;
  }
  public void applyConfig( NodeRealizer realizer, String configName ) {
    PortConfig config = (PortConfig)configs.get( configName );
    // An unknown name throws before the realizer is touched.
    if ( config == null ) {
      throw new IllegalArgumentException(
        "NodePort configuration does not exist: \"" + configName + "\"" );
    }
    if ( realizer.portConfig != config ) {
      realizer.portConfig = config;
    }
  }
  public Object getConfigValue( String name, Class clazz ) {
    PortConfig config = (PortConfig)configs.get( name );
    // Returns null for an unknown name, for a class outside the seven component types, and for a
    // component that was absent at registration.
    if ( config == null ) return null;
    if ( clazz == PortStyle.class ) {
      return config.style;
    } else if ( clazz == PortLocator.class ) {
      return config.locator;
    } else if ( clazz == PortPosition.class ) {
      return config.position;
    } else if ( clazz == PortSide.class ) {
      return config.side;
    } else if ( clazz == PortOffset.class ) {
      return config.offset;
    } else if ( clazz == PortAnchor.class ) {
      return config.anchor;
    } else if ( clazz == BoundsVisitor.class ) {
      return config.boundsVisitor;
    }
    return null;
  }
  PortConfig getDefaultConfig() {
    return configDefault;
  }
  private PortConfigRegistry() {
    configs = new HashMap();
    // An unmodifiable view over the live key set, so it reflects later register and unregister
    // calls without copying.
    configNames = Collections.unmodifiableSet( configs.keySet() );
    // The default config is not put into configs, so applyConfig cannot select it by name unless a
    // config is also registered under that name.
    configDefault = new PortConfig( "DEFAULT" );
  }

  private static final PortConfigRegistry instance = new PortConfigRegistry();

  /**
   * The one registry; the constructor is private.
   */
  public static PortConfigRegistry getInstance() {
    return instance;
  }
}
