/*
 * Connects a dashboard card to a presenter by forwarding the fragment's lifecycle to an
 * AlarmPresenterManager. The manager is built in onCreate, attached once the view exists, told
 * about pause, resume and stop, detached when the view goes, and destroyed with the fragment. The
 * card itself is passed to the manager as the view. The polling and update callbacks are sealed as
 * empty, so subclasses react through their presenter instead.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;
import android.view.View;

import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenter;
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenterManager;
import com.lorvirio.alarmmobile.android.presenter.AlarmView;
import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * MVP controller for a dashboard/alarm card fragment.
 *
 * @param <C> Client type.
 * @param <V> View type.
 * @param <P> Presenter type.
 */
@SuppressWarnings("all")
public abstract class AlarmMvpCardFragment<C extends AlarmClient, V extends AlarmView<P>, P extends AlarmPresenter<V, C>>
        extends AlarmCardFragment
        implements AlarmView<P> {

    /**
     * Class for keeping track of the presenter for this fragment.
     */
    private AlarmPresenterManager<C, V, P> mPresenterManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPresenter depends on this running first, because the manager is created only here.
        mPresenterManager = new AlarmPresenterManager<>(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPresenterManager != null) {
            // Attaching waits until onViewCreated, so the presenter sees a card whose view is
            // already inflated.
            mPresenterManager.attachToView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenterManager != null) {
            mPresenterManager.onViewPaused();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenterManager != null) {
            mPresenterManager.onViewStopped();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenterManager != null) {
            mPresenterManager.onViewResumed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is destroyed only when the inherited mIsDestroyedBySystem flag is false;
        // otherwise destroy is skipped and the presenter is not torn down.
        if (!mIsDestroyedBySystem && (mPresenterManager != null)) {
            mPresenterManager.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenterManager != null) {
            // Detaching here, and attaching again in onViewCreated, lets the presenter outlive a
            // view that is destroyed and recreated.
            mPresenterManager.detachFromView();
        }
    }
    
    @Override
    public <T extends BaseSessionRequest> void onNoConnection(T request) {
        // No-connection handling is passed to the hosting activity along with the failed request.
        getAlarmActivity().handleNoConnection(request);
    }

    public P getPresenter() {
        return mPresenterManager.getPresenter();
    }

    @Override
    public String getPresenterKey() {
        // The key is the simple class name, so every instance of one subclass produces the same
        // key.
        return getClass().getSimpleName();
    }

    /**
     * These polling and update hooks are final and empty, so subclasses cannot react to them here.
     */
    @Override
    public final void doHandlePollingStarted(Bundle savedInstanceState) {
    }

    @Override
    public final <T extends BaseMwsResponse> void doUberPollingSucceeded(T response, Bundle savedInstanceState) {
    }

    @Override
    public final <T extends BaseMwsResponse> void doUberPollingTimedOut(T response, Bundle savedInstanceState) {
    }

    @Override
    public final <T extends BaseMwsResponse> void doHandleUpdate(T response, Bundle savedInstanceState) {
    }
}
