/*
 * A base fragment that links a presenter's lifetime to the fragment lifecycle using the shared
 * PresenterCache, keyed by getPresenterKey. onCreate reuses a cached presenter, or creates one
 * with createPresenter, calls its onCreate and caches it. onViewCreated attaches this fragment as
 * the presenter's view, and onDestroyView detaches it. onDestroy destroys the presenter and
 * removes it from the cache unless savingState is set. The start, resume, pause and stop callbacks
 * and doRefresh are passed on only when a presenter exists, so a screen without one works as a
 * plain fragment.
 */
package com.lorvirio.alarmmobile.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.presentation.callbacks.ReadyListener;

import app.controller.ViewCallbacks;

import app.ui2.MailboxKeyHolder;

import app.capability.DeviceCapabilities;

import app.capability.MvpView;

import app.mvp.BasePresenter;

import app.security.WebRequest;

import presenter.cache.PresenterCache;

import java.util.Locale;

public abstract class AlarmMvpFragment<C extends ViewCallbacks, V extends MvpView<P>, P extends BasePresenter<V, C>> extends AlarmFragment implements MvpView<P> {
    private P presenter;
    protected PresenterCache presenterStore;

    public AlarmMvpFragment() {
    }

    public AlarmMvpFragment(int i) {
        super(i);
    }

    /**
     * Each holder is stored as a Serializable under its own mailbox key. If two holders share a
     * key the later one wins, and with no arguments the bundle is empty.
     */
    public static Bundle createArguments(MailboxKeyHolder... mailboxKeyHolderArr) {
        Bundle bundle = new Bundle();
        for (MailboxKeyHolder mailboxKeyHolder : mailboxKeyHolderArr) {
            bundle.putSerializable(mailboxKeyHolder.getMailboxKey(), mailboxKeyHolder);
        }
        return bundle;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        P p = this.presenter;
        if (p != null) {
            // The view is attached before presenter.onViewCreated runs, so the presenter can reach
            // the view and helper during that call.
            p.attachView((V) this, createBindingHelper());
            this.presenter.onViewCreated();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        P p = this.presenter;
        if (p != null) {
            p.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // detach runs before onBindComplete, which clears the presenter's view, helper and view
        // scope. Both run before super.onDestroyView.
        P p = this.presenter;
        if (p != null) {
            p.detach();
            this.presenter.onBindComplete();
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // There are three cases. A presenter already held by this instance is put back into the
        // cache. A cached presenter is reused without running onCreate again. Otherwise a new
        // presenter is created, gets onCreate exactly once, and is cached.
        this.presenterStore = PresenterCache.INSTANCE;
        if (this.presenter != null) {
            this.presenterStore.putPresenter(getPresenterKey(), this.presenter);
        } else {
            P p = this.presenterStore.getPresenter(getPresenterKey());
            this.presenter = p;
            if (p == null) {
                this.presenter = createPresenter();
                P p2 = this.presenter;
                if (p2 != null) {
                    p2.onCreate();
                    this.presenterStore.putPresenter(getPresenterKey(), this.presenter);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // While savingState is true the presenter stays cached, so a new fragment with the same
        // key picks it up in onCreate. Otherwise it is destroyed and removed from the cache.
        if (!this.savingState) {
            P p = this.presenter;
            if (p != null) {
                p.onDestroy();
            }
            this.presenterStore.removePresenter(getPresenterKey());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        P p = this.presenter;
        if (p != null) {
            p.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        P p = this.presenter;
        if (p != null) {
            p.onStop();
        }
    }

    /**
     * Builds this screen's presenter; called in onCreate when none is cached under
     * getPresenterKey(). A screen without a presenter keeps null.
     */
    protected P createPresenter() {
        return null;
    }

    /**
     * The cast is unchecked, so a value of the wrong type only fails with a ClassCastException
     * where the caller assigns the result.
     */
    public <I> I getSerializableArg(Bundle bundle, String str) {
        return (I) bundle.getSerializable(str);
    }

    /**
     * The key is the simple class name, so every instance of the same fragment class shares one
     * cache slot and therefore one presenter.
     */
    public String getPresenterKey() {
        return getClass().getSimpleName();
    }

    /**
     * The presenter's isViewAttached depends on this object's isAvailable until onBindComplete
     * clears it.
     */
    protected DeviceCapabilities createBindingHelper() {
        return new DeviceCapabilities(getActivityHost());
    }

    /**
     * Only the cache entry is removed; this fragment keeps its presenter field.
     */
    protected void removePresenter() {
        PresenterCache.INSTANCE.removePresenter(getPresenterKey());
    }

    @Override
    public void doRefresh() {
        super.doRefresh();
        // The presenter is used as a ReadyListener, and in AlarmPresenterImpl onReady leads to
        // doRefreshCalled.
        ReadyListener readyListener = this.presenter;
        if (readyListener != null) {
            readyListener.onReady();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        P p = this.presenter;
        if (p != null) {
            p.onResume();
        }
    }

    @Override
    public P getPresenter() {
        return this.presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public Locale getViewLocale() {
        return getLocale();
    }

    @Override
    public String getViewMetricLocation() {
        // The presenter passes this value to its component's setTitle in onViewCreated, so by
        // default the title gets null.
        return null;
    }

    @Override
    public <T extends WebRequest<?>> void onEvent(T t) {
        // Events are dispatched only while the fragment is added, resumed and visible; otherwise
        // they are dropped.
        if (isAdded() && isResumed() && isVisible()) {
            super.getActivityHost().dispatchEvent(t);
        }
    }
}
