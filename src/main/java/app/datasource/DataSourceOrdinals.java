package app.datasource;

import coil3.decode.DataSource;

// Switch table mapping coil3.decode.DataSource constants to case indexes.
public abstract class DataSourceOrdinals {
    public static final int[] $SwitchMap$d6$f;

    static {
        // Sized from the current constants of DataSource. A constant that no longer exists is skipped by
        // its catch, and unmapped slots stay 0.
        int[] ordinals = new int[DataSource.values().length];
        try {
            ordinals[DataSource.MEMORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DataSource.DISK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DataSource.NETWORK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DataSource.MEMORY_CACHE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$d6$f = ordinals;
    }
}
