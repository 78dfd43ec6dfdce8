/*
 * Base class that gives subclasses string and Resources lookup through a Context captured at
 * construction. Each lookup reads that context's current resources.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;

public abstract class ResourceStringHolder {
    private final Context context;

    public ResourceStringHolder(Context context) {
        this.context = context;
    }

    protected Resources getResources() {
        return context.getResources();
    }

    protected String getString5(int res) {
        return getResources().getString(res);
    }
}
