package app.reflect;

/**
 * A change that can be taken back and done again.
 */
public interface Task {
    public void execute();

    /**
     * undo takes back an executed change, and redo does it again.
     */
    public void undo();

    public void redo();
}
