/*
 * Base class for dashboard cards that follow a model-view-presenter design: it extends
 * AlarmCardLayout and owns an AlarmPresenterManager that binds this card, as the view, to its
 * presenter. Every constructor leads to the five-argument one, which supplies defaults and creates
 * the manager. The presenter is attached after the card's view is inflated, receives start,
 * resume, pause and stop events from the lifecycle callbacks, and is detached, and possibly
 * destroyed, before the superclass handles destroy. doRefreshCard re-attaches the presenter if it
 * has been detached.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenter;
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenterManager;
import com.lorvirio.alarmmobile.android.presenter.AlarmView;
import com.lorvirio.alarmmobile.android.presenter.ViewProperties;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import teldezo.request.BaseSessionRequest;

import java.util.Locale;

public abstract class AlarmMvpCardLayout<
        C extends AlarmClient,
        V extends AlarmView<P>,
        P extends AlarmPresenter<V, C>,
        D extends DashboardCard>

        extends AlarmCardLayout<D>
        implements AlarmView<P> {

    @NonNull
    private final AlarmPresenterManager<C, V, P> mPresenterManager;

    /**
     * Uses a new MultiSystemAccessManager and no view properties, so provideViewProperties()
     * supplies them.
     */
    public AlarmMvpCardLayout(
            final MainActivity mainActivity,
            final AlarmApplication alarmApplication,
            final D dashboardCard) {
        this(mainActivity, alarmApplication, new MultiSystemAccessManager(), dashboardCard, null);
    }

    public AlarmMvpCardLayout(final MainActivity mainActivity, final AlarmApplication alarmApplication,
                              final D dashboardCard, final ViewProperties viewProperties) {
        this(mainActivity, alarmApplication, new MultiSystemAccessManager(), dashboardCard, viewProperties);
    }

    public AlarmMvpCardLayout(final MainActivity mainActivity,
                              final AlarmApplication alarmApplication,
                              @NonNull final IMultiSystemAccessManager multiSystemAccessManager,
                              final D dashboardCard) {
        this(mainActivity, alarmApplication, multiSystemAccessManager, dashboardCard, null);
    }

    public AlarmMvpCardLayout(final MainActivity mainActivity,
                              final AlarmApplication alarmApplication,
                              @NonNull final IMultiSystemAccessManager multiSystemAccessManager,
                              final D dashboardCard,
                              final ViewProperties viewProperties) {
        // The manager is created only after the superclass constructor has run.
        super(mainActivity, alarmApplication, multiSystemAccessManager, null, dashboardCard);

        // provideViewProperties() runs during construction, before any subclass field
        // initialisers, so an override must not depend on subclass fields.
        final ViewProperties viewPropertiesToUse = viewProperties != null
                ? viewProperties : provideViewProperties();
        mPresenterManager = new AlarmPresenterManager<>(this, viewPropertiesToUse);
    }

    /**
     * The presenter is attached after super.inflateView(), once the card's view exists.
     */
    @Override
    protected void inflateView() {
        super.inflateView();
        mPresenterManager.attachToView();
    }

    protected ViewProperties provideViewProperties() {
        return new ViewProperties(mMainActivity);
    }

    @Override
    public void onResume(@NonNull final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        if (mPresenterManager != null) {
            mPresenterManager.onViewResumed();
        }
    }

    @Override
    public void onStart(@NonNull final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        if (mPresenterManager != null) {
            mPresenterManager.onViewStarted();
        }
    }

    @Override
    public void onPause(@NonNull final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        if (mPresenterManager != null) {
            mPresenterManager.onViewPaused();
        }
    }

    @Override
    public void onStop(@NonNull final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        if (mPresenterManager != null) {
            mPresenterManager.onViewStopped();
        }
    }

    /**
     * Detaches first, then destroys the presenter only when the activity was not destroyed by the
     * system; the superclass is told last, after the presenter has let go of this view.
     */
    @Override
    public void onDestroy(@NonNull final LifecycleOwner lifecycleOwner) {
        if (mPresenterManager != null) {
            mPresenterManager.detachFromView();

            // Presenters are only destroyed when the activity was not destroyed by the system.
            if (!mMainActivity.isDestroyedBySystem()) {
                mPresenterManager.destroy();
            }
        }

        super.onDestroy(lifecycleOwner);
    }

    @Override
    public Locale getViewLocale() {
        return getLocale();
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public <T extends BaseSessionRequest> void onNoConnection(final T tokenRequest) {
        mMainActivity.handleNoConnection(tokenRequest);
    }

    public P getPresenter() {
        return mPresenterManager.getPresenter();
    }

    /**
     * Falls back to the runtime class's simple name when the dashboard card gives no key, so two
     * cards of the same subclass without keys get the same key.
     */
    @Override
    public String getPresenterKey() {

        final String presenterName = mDashboardCard.getPresenterKey();

        return presenterName != null ? presenterName : getClass().getSimpleName();
    }

    /**
     * Refreshing only re-attaches a presenter that has become detached; an attached presenter is
     * left as it is.
     */
    @Override
    protected void doRefreshCard() {
        if (!getPresenter().isViewAttached()) {
            mPresenterManager.attachToView();
        }
    }

    /**
     * The cast is unchecked, so a stored value of the wrong type fails with ClassCastException
     * where the result is assigned, not here.
     */
    @SuppressWarnings("unchecked")
    public <I> I getMailboxDelegate(Bundle presenterState, String delegateKey) {
        return (I) presenterState.getSerializable(delegateKey);
    }

    /**
     * Every card built on this class reports "Dashboard" as its metric location.
     */
    @Override
    public String getViewMetricLocation() { return "Dashboard"; }
}
