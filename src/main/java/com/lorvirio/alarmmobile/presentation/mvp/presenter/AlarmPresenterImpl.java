/*
 * A base presenter that holds the view, a component (the "model"), two coroutine scopes and shared
 * collaborators for alarm screens. Its constructors fill in default collaborators, and the last
 * one gets the component through the createComponent chain. attachView and onBindComplete mark the
 * start and end of the view's lifetime: the view scope lasts only between them, while the
 * presenter scope lasts until onDestroy. ViewDispatcher callbacks are passed down chains of alias
 * hooks that end in empty methods, so a subclass overrides whichever name it uses. attachView and
 * onBindComplete call the component without a null check, so it must be non-null by then, either
 * from a create* override or from setComponent.
 */
package com.lorvirio.alarmmobile.presentation.mvp.presenter;

import android.content.res.Resources;
import android.os.Bundle;

import coroutines.DefaultDispatcherProvider;

import coroutines.DispatcherProvider;

import coroutines.ScopeHolder;

import app.torvavio.RequestClient;

import app.security.WebRequest;

import app.ambient.data.SystemGroupStore;

import app.ambient.data.SystemGroupStoreDelegate;

import app.ambient.data2.SessionManager2;

import app.controller.ViewCallbacks;

import app.mvp.BasePresenter;

import app.capability.DeviceCapabilities;

import app.capability.MvpView;

import app.core2.AlarmAppContract;

import app.http.HttpException2;

import app.ui2.MailboxKeyHolder;

import app.webservice.coroutine.ResponseBase;

import permissions6.PermissionCheck;

import presenter.cache.PresenterCache;

import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public abstract class AlarmPresenterImpl<V extends MvpView, C extends ViewCallbacks> implements BasePresenter<V, C>, ViewCallbacks.ViewDispatcher {
    /**
     * errorHandler and mRequestProcessor always hold the same RequestClient.
     */
    protected final RequestClient errorHandler;
    protected AlarmAppContract host;
    private C model;
    private boolean paused = false;
    protected final SystemGroupStore validator;
    // The same three collaborators under the names most subclasses use.
    protected final AlarmAppContract mAlarmApplication;
    protected final AlarmAppContract mApplication;
    protected final RequestClient mRequestProcessor;
    protected final SystemGroupStore mMsaManager;
    private V view;

    /**
     * Subclasses build their component here, or under one of its other names below.
     */
    protected C createComponent() {
        return createInteractor();
    }

    protected C createInteractor() {
        return createClient();
    }

    protected C createClient() {
        return createModel();
    }

    protected C createModel() {
        return createPresenterHelper();
    }

    /**
     * This is the end of the chain; with no override the component is null.
     */
    protected C createPresenterHelper() {
        return null;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        // Only the presenter-wide scope is cancelled here. The view scope is cancelled in
        // onBindComplete.
        this.view = null;
        ScopeHolder scopeHolder = this.scope;
        if (scopeHolder != null) {
            scopeHolder.cancel();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onReady() {
        // The fragment's doRefresh arrives here as onReady.
        doRefreshCalled();
    }

    /**
     * The view asked for fresh data.
     */
    public void doRefreshCalled() {
    }

    /** The view's refresh; subclasses reload in doRefreshCalled. */
    public void onRefresh() {
    }

    // Hands the view's metric location to the component once the view is set up, then runs the
    // subclasses' view-ready hook.
    @Override
    public void onViewCreated() {
        // The title is set only when both the component and the view exist. The steps always run
        // in the same order: title, then onResume6, then onViewReady.
        if (getModel() != null && getView() != null) {
            getModel().setTitle(getView().getViewMetricLocation());
        }
        onResume6();
        onViewReady();
    }

    // The view lifecycle hooks under the names some subclasses override.
    public void onViewReady() {
    }

    public void onViewResumed() {
    }

    public void onViewDetached() {
    }

    public void onPresenterDetached() {
    }

    /**
     * Runs once a view is attached (after onViewCreated, or when an action sheet builds its
     * content view).
     */
    @Override
    public void onResume6() {
    }

    /**
     * Runs when the view starts.
     */
    @Override
    public void onReady2() {
    }

    @Override
    public void showFragmentWithState(Bundle bundle) {
        // Bundles from the dispatcher are handed on unchanged to onViewUpdate.
        onViewUpdate(bundle);
    }

    /**
     * The dispatcher's bundle for one of this presenter's requests (its "REQUEST_CLASS" and
     * "PROPERTY_REQUEST_CLASS"), under the name some presenters override.
     */
    public void onViewUpdate(Bundle extras) {
    }

    @Override
    public void onStart() {
        // The fragment's onStart arrives here and runs onReady2.
        onReady2();
    }

    @Override
    public void onStop() {
    }

    /** The dispatcher hands on a request's class name here; the billing presenters name it onSessionExpiredOrClosed. */
    @Override
    public void showMessage(String str) {
        onSessionExpiredOrClosed(str);
    }

    public void onSessionExpiredOrClosed(String webRequestId) {
    }

    private ScopeHolder viewScope;
    private DeviceCapabilities helper;
    private ScopeHolder scope;
    private DispatcherProvider dispatcherProvider;

    public AlarmPresenterImpl(AlarmAppContract alarmAppContract) {
        // The defaults are a SystemGroupStoreDelegate as the validator, a SessionManager2 as the
        // RequestClient, and, through the three-argument constructor, a DefaultDispatcherProvider.
        this(alarmAppContract, new SystemGroupStoreDelegate(), new SessionManager2());
    }

    @Override
    public void detach() {
        // Only the hook runs here. The view, helper and scope are cleared afterwards in
        // onBindComplete, which the fragment calls next.
        onPresenterDetached();
    }

    @Override
    public void onBindComplete() {
        // The steps run in this order: the hook, then cancelling and dropping the view scope, then
        // the component's onPause, then clearing the view and helper. Afterwards isAttached and
        // isViewAttached return false and getViewScope returns null.
        onViewDetached();
        ScopeHolder scopeHolder = this.viewScope;
        if (scopeHolder != null) {
            scopeHolder.cancel();
            this.viewScope = null;
        }
        this.model.onPause();
        this.view = null;
        this.helper = null;
    }

    @Override
    public void onResume() {
        // The fragment's onResume arrives here and runs onViewResumed.
        onViewResumed();
    }

    @Override
    public void restoreState(Bundle bundle) {
    }

    @Override
    public <T extends ResponseBase> void showResultWithState(T t, Bundle bundle) {
        // Responses pass through onRequestSuccess, handleResponse, onRequestSucceeded, onResponse
        // and onResponseReceived before reaching onGetResponse. An override at any step that does
        // not call super stops the steps after it.
        onRequestSuccess(t, bundle);
    }

    /**
     * A response arrived for one of this presenter's requests.
     */
    public <T extends ResponseBase> void onRequestSuccess(T response, Bundle extraData) {
        handleResponse(response, extraData);
    }

    public <T extends ResponseBase> void handleResponse(T response, Bundle extraData) {
        onRequestSucceeded(response, extraData);
    }

    public <T extends ResponseBase> void onRequestSucceeded(T response, Bundle extraData) {
        onResponse(response, extraData);
    }

    /**
     * The same hook under the names that some presenters override.
     */
    public <T extends ResponseBase> void onResponse(T response, Bundle extraData) {
        onResponseReceived(response, extraData);
    }

    public <T extends ResponseBase> void onResponseReceived(T response, Bundle extraData) {
        onGetResponse(response, extraData);
    }

    public <T extends ResponseBase> void onGetResponse(T response, Bundle extraData) {
    }

    @Override
    public <T extends ResponseBase> void showWebServiceProgress(T t, Bundle bundle) {
    }

    @Override
    public <T extends ResponseBase> void showWebServiceResult(T t, Bundle bundle) {
    }

    @Override
    public C getModel() {
        return this.model;
    }

    /**
     * The flag changes only through setPaused; onPause and onResume do not touch it.
     */
    protected boolean isPaused() {
        return this.paused;
    }

    protected boolean isPaused2() {
        return isPaused();
    }

    protected void setPaused(boolean z) {
        this.paused = z;
    }

    public AlarmPresenterImpl(AlarmAppContract alarmAppContract, SystemGroupStore systemGroupStore) {
        this(alarmAppContract, systemGroupStore, new SessionManager2());
    }

    public AlarmPresenterImpl(AlarmAppContract alarmAppContract, SystemGroupStore systemGroupStore, RequestClient requestClient) {
        this(alarmAppContract, systemGroupStore, requestClient, new DefaultDispatcherProvider());
    }

    public AlarmPresenterImpl(AlarmAppContract alarmAppContract, SystemGroupStore systemGroupStore, RequestClient requestClient, DispatcherProvider dispatcherProvider) {
        // host, mAlarmApplication and mApplication start as the same reference. host is not final,
        // so reassigning it leaves the other two unchanged.
        this.host = alarmAppContract;
        this.validator = systemGroupStore;
        this.errorHandler = requestClient;
        this.mAlarmApplication = alarmAppContract;
        this.mApplication = alarmAppContract;
        this.mMsaManager = systemGroupStore;
        this.mRequestProcessor = requestClient;
        this.dispatcherProvider = dispatcherProvider;
        // The component is created last, so the collaborators and dispatcherProvider are already
        // set when a create* override runs.
        this.model = createComponent();
    }

    public void setComponent(C c) {
        // The new component replaces the old one without getting onResume, even when a view is
        // already attached.
        this.model = c;
    }

    @Override
    public <T extends WebRequest> void showDialogWithCallback(T t) {
        // Requests pass through handleRequest and reach onRequestEnded, which hands them to the
        // view only while one is attached. AlarmMvpFragment then dispatches them only while it is
        // added, resumed and visible.
        handleRequest(t);
    }

    /** The request event under the names that some subclasses override. */
    public <T extends WebRequest> void handleRequest(T request) {
        onRequestEnded(request);
    }

    public <T extends WebRequest> void onRequestEnded(T t) {
        V v = this.view;
        if (v != null) {
            v.onEvent(t);
        }
    }

    @Override
    public <T extends WebRequest<?>> void showDialogWithListener(T t, HttpException2 httpException) {
        // Errors pass through onRequestError to the empty onRequestFailed, which subclasses
        // override.
        onRequestError(t, httpException);
    }

    /**
     * One of this presenter's requests failed with an HTTP error.
     */
    public <T extends WebRequest<?>> void onRequestError(T request, HttpException2 httpException) {
        onRequestFailed(request, httpException);
    }

    public <T extends WebRequest<?>> void onRequestFailed(T request, HttpException2 httpException) {
    }

    /**
     * A request of this presenter could not be sent for want of a connection; subclasses may react.
     */
    public <T extends WebRequest<?>> void onNoConnection(T request) {
    }

    @Override
    public boolean isAttached() {
        // This checks only that a view reference exists. isViewAttached also checks the helper's
        // availability.
        return this.view != null;
    }

    public <I> MailboxKeyHolder<I> createStateHandle(String str, I i) {
        // The holder is created with key str and given the shared PresenterCache and the value
        // through store. It can then be passed to AlarmMvpFragment.createArguments.
        MailboxKeyHolder<I> mailboxKeyHolder = new MailboxKeyHolder<>(str);
        mailboxKeyHolder.store(PresenterCache.INSTANCE, i);
        return mailboxKeyHolder;
    }

    protected CoroutineDispatcher createDispatcher() {
        return this.dispatcherProvider.getDispatcher();
    }

    @Override
    public void attachView(V v, DeviceCapabilities deviceCapabilities) {
        this.view = v;
        this.helper = deviceCapabilities;
        this.model.onResume();
        // A new view scope is created on every attach, using the dispatcher that createDispatcher
        // supplies.
        this.viewScope = new ScopeHolder(createDispatcher());
    }

    protected CoroutineScope getScope() {
        // The scope is created lazily on the first call and shared by all later calls until
        // onDestroy cancels it.
        if (this.scope == null) {
            this.scope = new ScopeHolder(createDispatcher());
        }
        return this.scope.getScope();
    }

    public AlarmAppContract getAlarmApplication() {
        return mAlarmApplication;
    }

    protected Resources getHostResources() {
        // Returns null when no host is set, so callers must handle null.
        AlarmAppContract alarmAppContract = this.host;
        if (alarmAppContract != null) {
            return alarmAppContract.getContext().getResources();
        }
        return null;
    }

    /**
     * The presenter's own scope: it lives until onDestroy.
     */
    protected CoroutineScope getPresenterScope() {
        return getScope();
    }

    public V getView() {
        return this.view;
    }

    protected DeviceCapabilities getHelper() {
        return this.helper;
    }

    protected boolean validateAll(List<PermissionCheck> list) {
        return this.validator.checkPermissionList(list);
    }

    protected boolean validate(PermissionCheck permissionCheck) {
        return this.validator.checkPermission(permissionCheck);
    }

    protected boolean validateWith(PermissionCheck permissionCheck, Integer num) {
        // The customer number is passed to the validator unchanged, including null.
        return this.validator.hasPermissionForCustomer(permissionCheck, num);
    }

    // The names some subclasses call for validate/validateWith and getModel.
    protected boolean hasPermission(PermissionCheck permissionCheck) {
        return validate(permissionCheck);
    }

    protected boolean hasPermission(PermissionCheck permissionCheck, Integer customerId) {
        return validateWith(permissionCheck, customerId);
    }

    protected C getClient() {
        return getModel();
    }

    protected final boolean isViewAttached() {
        // Returns false when there is no helper, for example before attachView or after
        // onBindComplete; otherwise the helper's isAvailable decides.
        DeviceCapabilities deviceCapabilities = this.helper;
        if (deviceCapabilities == null) {
            return false;
        }
        return deviceCapabilities.isAvailable();
    }

    protected CoroutineScope getViewScope() {
        // Returns null outside the window from attachView to onBindComplete, so work launched here
        // needs a null check.
        ScopeHolder scopeHolder = this.viewScope;
        if (scopeHolder != null) {
            return scopeHolder.getScope();
        }
        return null;
    }
}
