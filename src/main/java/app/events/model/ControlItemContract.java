/*
 * The operations a control item offers: binding to a view, listener, progress, enabled state and
 * visibility.
 */
package app.events.model;

import com.lorvirio.alarmmobile.android.view.ActionableView;

import app.listener.Provider2;
public interface ControlItemContract<V extends ActionableView, L extends Provider2> {

    int getTalkBackId();

    void bindView(V view);

    void setActionListener(L listener);

    void setProgress(float progress);

    boolean isEnabled();

    void setEnabled(boolean confirmed);

    void setVisibility(int visibility);

}
