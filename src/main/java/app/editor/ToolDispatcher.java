/*
 * Mouse tool that forwards interaction to a list of InteractionHandler objects and keeps at most
 * one of them as the active handler. createItem claims an item only when some handler hits the
 * point, and it stores the view and context. Every handler receives these through
 * handleInteraction before it is queried. dispatchPress forwards events to the active handler, or
 * else searches for a handler that accepts the press. Failing that, it sets the cursor from hit
 * handlers or cancels. cancelInteraction stops the active handler and resets the cursor, the
 * context and every handler.
 */
package app.editor;

import java.awt.Cursor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ToolDispatcher extends AbstractTool
                            implements GenericMouseInputEditorProviderDelegate {
  /**
   * Handlers are consulted in insertion order, so earlier handlers win presses and the choice of
   * cursor.
   */
  private final Collection listeners;
  private final Collection listenersView;
  private final HandlerEndListener listenerAdapter;
  private NodeRealizerImplHandle graphContext;
  private Graph2DViewHandle cursorTarget;
  private InteractionHandler activeListener;
  /**
   * Null is ignored; adding the same handler twice makes it consulted twice, and each
   * removeListener call drops one occurrence.
   */
  public void addListener( InteractionHandler watcher ) {
    if ( watcher != null ) {
      listeners.add( watcher );
    }
  }
  public void removeListener( InteractionHandler watcher ) {
    if ( watcher != null ) {
      listeners.remove( watcher );
    }
  }
  /**
   * A read-only live view that reflects later add and remove calls.
   */
  public Collection getListeners() {
    return listenersView;
  }
  public GraphItem createItem(
    NodeRealizerImplHandle context, Graph2DViewHandle view, double x, double y,
    HitInfoHandle spec
  ) {
    // The view and context are stored before probing because findHitListener passes them to each
    // handler. On a miss, or when interaction is not allowed, both are cleared so no stale view
    // remains.
    if ( canInteract() ) {
      cursorTarget = view;
      graphContext = context;
      if ( findHitListener( x, y ) != null ) {
        return this;
      }
      cursorTarget = null; graphContext = null;
      return null;
    } else {
      cursorTarget = null; graphContext = null;
      return null;
    }
  }
  public boolean handleEvent( PointerEvent event ) {
    final boolean postevents = NodeRealizerImplHandle.enabled;
    final double x = event.getX();
    final double y = event.getY();
    // Each handler is primed with the current view, this dispatcher and the context. handlePress
    // is called only if hitTest accepts the point, and the first handler that handles the press
    // returns true.
    for ( Iterator it = listeners.iterator(); it.hasNext(); ) {
      InteractionHandler listener = (InteractionHandler)it.next();
      listener.handleInteraction( cursorTarget, this, graphContext );
      boolean result = listener.hitTest( x, y );
      while ( result && listener.handlePress( event ) ) {
        result = true;
        if ( !postevents ) return result;
      }
    }
    return false;
  }
  public void cancelInteraction() {
    final boolean postevents = NodeRealizerImplHandle.enabled;
    if ( activeListener != null ) {
      // cancel is called only on a running handler, but the reference is cleared either way.
      if ( activeListener.isRunning() ) {
        activeListener.cancel();
      }
      activeListener = null;
    }
    if ( cursorTarget != null ) {
      cursorTarget.setCursor( Cursor.getDefaultCursor() );
      cursorTarget = null;
    }
    graphContext = null;
    // Every handler is primed with nulls, so none keeps the old view or context.
    for ( Iterator it = listeners.iterator(); it.hasNext(); ) {
      InteractionHandler listener = (InteractionHandler)it.next();
      listener.handleInteraction( null, null, null );
      if ( postevents ) return;
      if ( postevents ) break;
    }
    super.cancelInteraction();
  }
  public void dispatchPress( PointerEvent event ) {
    final boolean postevents = NodeRealizerImplHandle.enabled;
    // With no active handler, the press is offered to each handler in turn to find one to
    // activate.
    if ( activeListener == null ) {
      final double x = event.getX();
      final double y = event.getY();
      boolean hit = false;
      Cursor retVal = null;
      int eventType = 0;
      boolean shortcut = false;
      for ( Iterator it = listeners.iterator(); it.hasNext(); ) {
        InteractionHandler l = (InteractionHandler)it.next();
        l.handleInteraction( cursorTarget, this, graphContext );
        boolean pressed = l.handlePress( event );
        if ( postevents ) {
          eventType = pressed ? 1 : 0;
          shortcut = true;
          break;
        }
        // The first handler that accepts the press becomes active: the shared end listener is
        // attached, the handler is started and then given this same event.
        if ( pressed ) {
          activeListener = l;
          activeListener.attach( listenerAdapter );
          activeListener.start();
          activeListener.onEvent( event );
          if ( !postevents ) break;
        }
        // Handlers that did not take the press can still register a hit, and the first non-null
        // cursor among hit handlers is kept.
        if ( !l.hitTest( x, y ) ) continue;
        hit = true;
        if ( retVal != null ) continue;
        retVal = l.cursorFor( event );
        if ( postevents ) break;
      }
      if ( !shortcut ) {
        // A handler activated in the loop has already received this event.
        if ( activeListener != null ) return;
        eventType = event.getType();
      }
      // 505 is MouseEvent.MOUSE_EXITED
      if ( eventType != 505 && hit && cursorTarget != null ) {
        // A hit shows the chosen cursor, or the default cursor when no hit handler offered one;
        // every other case falls through to cancelInteraction.
        if ( retVal != null ) {
          cursorTarget.setCursor( retVal );
          if ( !postevents ) return;
        }
        cursorTarget.setCursor( Cursor.getDefaultCursor() );
        if ( !postevents ) return;
      }
      cancelInteraction();
      if ( !postevents ) return;
    }
    // Reached when a handler was already active; it receives every further event until the
    // reference is cleared.
    activeListener.onEvent( event );
  }
  /**
   * Returns the first handler whose hitTest accepts the point, after priming it with the stored
   * view and context, or null if none does.
   */
  private InteractionHandler findHitListener( double x, double y ) {
    final boolean postevents = NodeRealizerImplHandle.enabled;
    if ( !listeners.isEmpty() ) {
      for ( Iterator it = listeners.iterator(); it.hasNext(); ) {
        InteractionHandler l = (InteractionHandler)it.next();
        l.handleInteraction( cursorTarget, this, graphContext );
        InteractionHandler listener = l;
        while ( listener.hitTest( x, y ) ) {
          listener = l;
          if ( !postevents ) return listener;
        }
      }
    }
    return null;
  }
  public ToolDispatcher() {
    listeners = new ArrayList();
    listenersView = Collections.unmodifiableCollection( listeners );
    listenerAdapter = new HandlerEndListener( this );
  }
  /**
   * Lets other classes in the package assign the active handler, and returns the value assigned.
   */
  static InteractionHandler setActive(
    ToolDispatcher tool, InteractionHandler listener ) {
    return tool.activeListener = listener;
  }
}
