package app.editor;

/**
 * Handle kind constants.
 */
class HandleKinds {

    /**
     * Utility class. Must not be instantiated.
     */
    private HandleKinds() {
    }
    
    /**
     * Kind values are character codes stored as ints.
     */
    static final int FIRST_KIND = 'Q';

    static final int SECOND_KIND = '.';
    
    static final int THIRD_KIND = '|';
}
