package app.resources2;

import java.util.Set;

public final class Sets {
    public static Set of(Object first, Object second) {
        // Passes first, then second, to SetFactory.fromArray as one array.
        return SetFactory.fromArray(new Object[]{first, second});
    }
}
