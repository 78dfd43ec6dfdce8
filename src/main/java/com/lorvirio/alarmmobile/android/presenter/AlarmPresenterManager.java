package com.lorvirio.alarmmobile.android.presenter;

import com.lorvirio.alarmmobile.android.util.PresenterCache;

/**
 * Class responsible for handling the creation of presenter and getting that presenter attached to the view and providing
 * any needed lifecycle help.
 *
 * @param <C> Type of Presenter's Client used.
 * @param <V> Type of View for this Presenter.
 * @param <P> Type of Presenter
 */
public class AlarmPresenterManager<C extends AlarmClient, V extends AlarmView<P>, P extends AlarmPresenter<V, C>> {

    private P mPresenter;
    private V mView;
    private ViewProperties mViewProperties;
    private PresenterCache mPresenterCache;

    public AlarmPresenterManager(V view, ViewProperties viewProperties) {
        mView = view;
        mViewProperties = viewProperties;
        // The presenter is created, or fetched from the cache, as soon as the manager is
        // constructed.
        create();
    }

    /**
     * Creates the Presenter.  The Presenter is created in the PresenterCache and cached so it can be
     * retrieved between the current View's life cycles if necessary.
     *
     * This should be called in onAttach or onCreate of the View.
     */
    public void create() {
        mPresenterCache = PresenterCache.getInstance();
        // On a repeat call the existing presenter is put back in the cache under the view's key,
        // not rebuilt.
        if (mPresenter != null) {
            mPresenterCache.cache(mView.getPresenterKey(), mPresenter);
        } else {
            // The view's createPresenter is passed as a lambda. The presenter is taken from the
            // cache for this key or built by the view, so it can survive view recreation.
            mPresenter = mPresenterCache.getAndCache(mView.getPresenterKey(), () -> mView.createPresenter());
        }
    }

    /**
     * Attaches the current View to the Presenter and performs new view creation lifecycle events associated with the Presenter.
     *
     * This should be called when the fragment's onCreateView is called.
     */
    public void attachToView() {
        // attachView must come first. onViewCreated reads the view that attachView sets.
        if (mPresenter != null) {
            mPresenter.attachView(mView, mViewProperties);
            mPresenter.onViewCreated();
        }
    }

    /**
     * A lifecycle call meant to let the Presenter know that the View is being paused or put in the background.
     * This should be called from the associated View's life cycle call.
     */
    public void onViewPaused() {
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    /**
     * A lifecycle call meant to let the Presenter know that the View is being stopped.
     */
    public void onViewStopped() {
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    /**
     * A lifecycle call meant to let the Presenter know that the View is being resumed.
     * This should be called from the associated View's life cycle call.
     */
    public void onViewResumed() {
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    /**
     * A lifecycle call meant to let the Presenter know that the View is being started.
     * This should be called from the associated View's life cycle call.
     */
    public void onViewStarted() {
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    /**
     * Removes the Presenter from the View and performs view destructive lifecycle events.
     *
     * This should be called when the fragment's onDestroyView is called.
     */
    public void detachFromView() {
        if (mPresenter != null) {
            // onDestroyView runs while the presenter still holds its view. detachView then clears
            // it.
            mPresenter.onDestroyView();
            mPresenter.detachView();
        }
    }

    /**
     * Destroys the Presenter and removes it from cache.
     *
     * Should be called when the fragment's onDestroy is called.
     */
    public void destroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // The key is read from the view, so the cache entry is removed before mView is cleared.
        if (mPresenterCache != null && mView != null) {
            mPresenterCache.remove(mView.getPresenterKey());
        }
        // mPresenter is kept but the view is gone. create would now dereference a null view.
        mView = null;
    }

    public P getPresenter() {
        return mPresenter;
    }
}
