package app.datasource;

import d6.f;

// Switch table mapping d6.f constants to case indexes.
public abstract class DataSourceOrdinals {
    public static final int[] $SwitchMap$d6$f;

    static {
        // Sized from the current constants of f. A constant that no longer exists is skipped by
        // its catch, and unmapped slots stay 0.
        int[] ordinals = new int[f.values().length];
        try {
            ordinals[f.MEMORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[f.DISK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[f.NETWORK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[f.MEMORY_CACHE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$d6$f = ordinals;
    }
}
