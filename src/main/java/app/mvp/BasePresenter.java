/*
 * Lifecycle contract for a presenter bound to a view type V and a callbacks type C. attachView
 * supplies the view with DeviceCapabilities, detach drops it, isAttached reports the link, and the
 * on* hooks follow the host lifecycle.
 */
package app.mvp;

import app.capability.DeviceCapabilities;
import app.capability.MvpView;
import app.controller.ViewCallbacks;
import app.presentation.callbacks.ReadyListener;

public interface BasePresenter<V extends MvpView, C extends ViewCallbacks> extends ReadyListener {
    void attachView(V arg1, DeviceCapabilities arg2);

    void detach();

    C getModel();

    /** getModel under its other names. */
    default C getInteractor() {
        return getModel();
    }

    /**
     * Also returns getModel, so overriding getModel changes all three accessors.
     */
    default C getComponent() {
        return getModel();
    }

    boolean isAttached();

    void onBindComplete();

    void onCreate();

    void onDestroy();

    void onPause();

    void onViewCreated();

    void onResume();

    void onStart();

    void onStop();

    /** The view-ready hook. */
    void onResume6();

    /** The view-started hook. */
    void onReady2();
}
