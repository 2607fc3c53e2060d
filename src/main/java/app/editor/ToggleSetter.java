/*
 * Sets a realizer's toggled flag to onValue on start and to offValue on stop; the two-argument
 * constructor uses false as offValue.
 */
package app.editor;

final class ToggleSetter implements Startable {
    private final NodeRealizerImplHandle target;
    private final boolean offValue;
    private final boolean onValue;

    ToggleSetter(final NodeRealizerImplHandle target, final boolean onValue) {
        this(target, false, onValue);
    }

    ToggleSetter(final NodeRealizerImplHandle target, final boolean offValue, final boolean onValue) {
        this.target = target;
        this.offValue = offValue;
        this.onValue = onValue;
    }

    @Override
    public void stop() {
        target.setToggled(offValue);
    }

    @Override
    public void start() {
        target.setToggled(onValue);
    }
}
