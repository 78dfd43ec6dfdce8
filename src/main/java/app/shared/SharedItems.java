package app.shared;

import java.util.ArrayList;

/**
 * Holds one list for the whole process, shared by every caller.
 */
public abstract class SharedItems {
    /**
     * Every caller reads and changes this same instance. The raw type accepts any object.
     */
    public static final ArrayList items = new ArrayList();
}
