package app.editor;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Stack;

import app.reflect.ModeRegistry;
import app.reflect.Selection;

/**
 * Manages the current edit mode and a stack of suspended edit modes, and
 * activates the current mode on the active view.
 */
public class ModeManager implements ViewChangeListener {

	/**
	 * Suspended modes, most recent on top. The stack may hold null when pushMode is called before
	 * any mode is set.
	 */
	private Stack modeStack = new Stack(); //of EditMode
	private EditMode currentMode; //current mode
	private Graph2DViewHandle activeView; // current viewer
	private ModeRegistry modeRegistry = new ModeRegistry();

	protected ViewController view;

	private PropertyChangeSupport changes;

	/**
	 * Creates a new <code>ModeManager</code> instance.
	 */
	public ModeManager() {
		currentMode = null;
		changes = new PropertyChangeSupport(this);
	}

	/**
	 * Creates a new <code>ModeManager</code> instance.
	 */
	public ModeManager(ViewController vController) {
		this();
		setCurrentView(vController);
	}


	public ViewController getCurrentView() {
		return this.view;
	}

	/**
	 * Sets the view controller. The mode manager will attach as a view listener and
	 * will activate the current mode on the newly set view.
	 *
	 * @param view a <code>app.editor.ViewController</code> value
	 */
	public void setCurrentView(ViewController view) {
		// Deactivates the mode on the previous view before switching, so the mode is never active
		// on two views at once.
		if (this.view != null) {
			clearView();
		}
		if (view != null) {
			view.attach(this);
			this.view = view;
			activeView = null;
			ViewBase cv = view.getView();
			// A controller whose view is not a Graph2DViewHandle leaves activeView null, and modes
			// then stay inactive.
			if (cv != null && cv instanceof Graph2DViewHandle) {
				activeView = (Graph2DViewHandle) cv;
			}
			if (activeView != null && currentMode != null) {
				// Reapplies the current mode so it becomes active on the new view.
				setMode(currentMode);
			}
		}
	}

	/**
	 * Detaches the current view controller.
	 */
	public void clearView() {
		// activeView is kept, so a later setMode still targets the old view.
		if (this.view != null) {
			this.view.detach(this);
		}
		this.view = null;
		if (activeView != null && currentMode != null) {
			activeView.deactivateMode(currentMode);
		}
	}

	/**
	 * Deactivates the current edit mode and resumes the next edit mode on the stack.
	 */
	public void popMode() {
		// Throws EmptyStackException when nothing has been pushed. The popped entry may be null,
		// which leaves no mode active.
		setMode((EditMode) modeStack.pop());
	}

	/**
	 * Calls {@link EditMode#setSuspended(boolean) setSuspended} on the given mode,
	 * pushes the current mode on the stack and sets the given mode as current.
	 *
	 * @param mode the mode that will be set as current.
	 */
	public void pushMode(EditMode mode) {
		// The new mode is marked suspended before it becomes current. Only the mode passed in is
		// touched, not the one being pushed.
		mode.setSuspended(true);
		modeStack.push(currentMode);
		setMode(mode);
	}

	/**
	 * Clears the mode stack and sets the specified edit mode as current.
	 *
	 * @param mode the mode that will be set as current.
	 */
	public void resetMode(EditMode mode) {
		modeStack.clear();
		setMode(mode);
	}

	/**
	 * Sets the specified edit mode as the current edit mode.  The previously active edit
	 * mode is deactivated.
	 *
	 * @param mode an <code>app.editor.EditMode</code> value
	 */
	protected void setMode(EditMode mode) {
		if (currentMode != null) {
			// Deactivation must come before the event and the swap, so listeners never see two
			// modes active at once.
			deactivate(activeView, currentMode);
		}
		changes.firePropertyChange("Mode", currentMode, mode);
		currentMode = mode;
		activate(activeView, currentMode);
	}

	public EditMode getMode() {
		return currentMode;
	}

	/**
	 * @param eMode a <code>app.editor.EditMode</code> value
	 */
	public void addMode(EditMode eMode) {
		modeRegistry.add(eMode);
	}

	/**
	 * @param eMode a <code>app.editor.EditMode</code> value
	 */
	public void removeMode(EditMode eMode) {
		modeRegistry.remove(eMode);
	}

	/**
	 * @return a <code>app.reflect.Selection</code> value
	 */
	public Selection getSelection() {
		return modeRegistry.getSelection();
	}


	/**
	 * Implements the {@link app.editor.ViewChangeListener} interface. This method is called
	 * when the current view changes.
	 *
	 * @param view a <code>app.editor.ViewBase</code> value
	 */
	public void currentViewChanged(ViewBase view) {

		// Runs even when currentMode is null, so deactivateMode may receive null.
		deactivate(activeView, currentMode);
		if (view instanceof Graph2DViewHandle) {
			activeView = (Graph2DViewHandle) view;
			activate(activeView, currentMode);
			if (!NodeRealizerImplHandle.TEST) {
				return;
			}
		}
		// Any view that is not a Graph2DViewHandle clears activeView, and the current mode then
		// stays inactive.
		activeView = null;
	}

	/**
	 * Activates the mode on the view if both are set.
	 *
	 * @param n a <code>app.editor.Graph2DViewHandle</code> value
	 * @param b a <code>app.editor.EditMode</code> value
	 */
	protected static void activate(Graph2DViewHandle n, EditMode b) {
		// The mode learns its view before the view activates it.
		if (n != null && b != null) {
			b.setActiveView(n);
			n.activateMode(b);
		}
	}

	/**
	 * Deactivates the mode on the view if the view is set.
	 *
	 * @param n a <code>app.editor.Graph2DViewHandle</code> value
	 * @param b a <code>app.editor.EditMode</code> value
	 */
	protected static void deactivate(Graph2DViewHandle n, EditMode b) {
		if (n == null) {
			return;
		}
		n.deactivateMode(b);
	}

	/**
	 * Adds a property change listener. The property change listener will be notified of mode changes.
	 * 
	 * @param p the property change listener
	 */
	public void addChangeListener(PropertyChangeListener p) {
		changes.addPropertyChangeListener(p);
	}

	/**
	 * Removes a property change listener.
	 * 
	 * @param p the property change listener
	 */
	public void removeChangeListener(PropertyChangeListener p) {
		changes.removePropertyChangeListener(p);
	}

}
