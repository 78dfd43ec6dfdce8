/*
 * An abstract DataConsumer for scene dialog entries that stores the scenes dialog view its
 * subclasses update.
 */
package app.ui.presenter;

import app.dashboard.items.ActionSetEntry;
import app.util3.DataConsumer;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.ScenesDialogView;

public abstract class ScenesDialogBasePresenter<T extends ActionSetEntry> implements DataConsumer<T> {
    protected ScenesDialogView view;

    public ScenesDialogBasePresenter(ScenesDialogView view) {
        this.view = view;
    }
}
