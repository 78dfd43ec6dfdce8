/*
 * Base presenter for a component of a screen, such as a card: it holds the attached view, that
 * view's ViewProperties and one client built by createClient() during construction. attachView
 * stores the view and registers the client as a delegate, and detachView unregisters it and clears
 * both references, so the two calls are meant to be paired. Lifecycle methods and client listener
 * callbacks are empty hooks for subclasses. onNoConnection forwards to the view only while one is
 * attached. Permission checks go to the multi-system access manager, which the shorter
 * constructors create along with a RequestProcessor.
 */
package com.lorvirio.alarmmobile.android.presenter;

import android.content.res.Resources;
import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor;
import com.lorvirio.alarmmobile.android.util.PresenterCache;
import com.lorvirio.alarmmobile.android.util.PresenterMailboxDelegate;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import app.torvavio.RequestClient;

/**
 * Abstract implementation of the {@link AlarmPresenter} interface that contains all the basic functionality
 * that would be shared in all AlarmPresenter implementations.  Specifically intended to be used for pieces
 * of a screen (such as a card) that do not directly affect the display properties of the fragment but rather
 * are just components of the fragment.
 *
 * @param <V>
 */
public abstract class AlarmPresenterImpl<V extends AlarmView, C extends AlarmClient> implements AlarmPresenter<V, C>,
        AlarmClient.AlarmClientListener {

    private V mView;
    private C mAlarmClient;
    private ViewProperties mViewProperties;

    protected AlarmApplication mAlarmApplication;
    protected final RequestClient mRequestProcessor;

    protected final IMultiSystemAccessManager mMsaManager;
    /**
     * Set and read only through setProcessingRequest and isProcessingRequest, and never written in
     * this class, so it stays false until a subclass sets it.
     */
    private boolean mProcessingRequest;

    public AlarmPresenterImpl(AlarmApplication alarmApplication) {
        this(alarmApplication, new MultiSystemAccessManager(), new RequestProcessor());
    }

    public AlarmPresenterImpl(AlarmApplication alarmApplication, IMultiSystemAccessManager msaManager) {
        this(alarmApplication, msaManager, new RequestProcessor());
    }

    public AlarmPresenterImpl(AlarmApplication alarmApplication, IMultiSystemAccessManager msaManager, RequestClient requestProcessor) {
        mAlarmApplication = alarmApplication;
        mMsaManager = msaManager;
        mRequestProcessor = requestProcessor;
        // createClient() runs inside this base constructor, so a subclass override executes before
        // the subclass's own field initializers and constructor body and must not depend on them.
        mAlarmClient = createClient();
    }

    protected void setProcessingRequest(boolean processingRequest) {
        mProcessingRequest = processingRequest;
    }

    protected boolean isProcessingRequest() {
        return mProcessingRequest;
    }

    /**
     * Sets the ViewMetricLocation on the client if both a client and a view exist.
     */
    @Override
    public void onViewCreated() {
        // Both checks are needed because this can run when no view is attached, and getClient()
        // returns null if createClient() did.
        if (getClient() != null && getView() != null) {
            getClient().setViewMetricLocation(getView().getViewMetricLocation());
        }
    }

    @Override
    public void attachView(V alarmView, ViewProperties viewProperties) {
        mView = alarmView;
        mViewProperties = viewProperties;
        // Each attach registers the client again, so a second attach without a detachView in
        // between registers it twice.
        mAlarmClient.registerAsDelegate();
    }

    @Override
    public void detachView() {
        // Undoes the registration made in attachView before the view and its properties are
        // cleared.
        mAlarmClient.unregisterFromDelegates();
        mView = null;
        mViewProperties = null;
    }

    @Override
    public void onDestroy() {
        // Only the view is dropped here, so isViewAttached() turns false, but the client stays
        // registered and mViewProperties stays set until detachView runs.
        mView = null;
    }

    /**
     * These lifecycle hooks are empty by default, and subclasses override only the ones they need.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroyView() {

    }

    protected abstract C createClient();

    public V getView() {
        return mView;
    }

    protected ViewProperties getViewProperties() {
        return mViewProperties;
    }

    /**
     * Falls back to false when no properties are attached, for example before attachView or after
     * detachView.
     */
    protected final boolean isDarkMode() {
        ViewProperties viewProperties = getViewProperties();
        if (viewProperties == null) {
            return false;
        } else {
            return viewProperties.isDarkMode();
        }
    }

    @Override
    public C getClient() {
        return mAlarmClient;
    }

    /**
     * The AlarmClientListener callbacks from here down do nothing unless a subclass overrides
     * them.
     */
    @Override
    public <T extends BaseMwsResponse> void onUberPollingTimeout(T response, Bundle responseData) {

    }

    @Override
    public void onPollingStarted(Bundle responseData) {

    }

    @Override
    public <T extends BaseMwsResponse> void onUberPollingSucceeded(T response, Bundle responseData) {

    }

    @Override
    public <T extends BaseMwsResponse> void onUpdate(T response, Bundle responseData) {

    }

    @Override
    public void onRetryDialogConfirmed(String methodType) {

    }

    @Override
    public void onRetryDialogCanceled(String methodType) {

    }

    @Override
    public void onRequestFinished(Bundle responseData) {

    }

    @Override
    public void doRefreshCalled() {

    }

    @Override
    public boolean isViewAttached() {
        return mView != null;
    }

    @Override
    public <T extends BaseSessionRequest> void onNoConnection(T requestRetryable) {
        // Drops the notification when no view is attached, rather than queuing it for a later
        // attach.
        if (mView != null) {
            mView.onNoConnection(requestRetryable);
        }
    }

    protected boolean hasSufficientPermissions(PermissionsChecker permissionsChecker) {
        return mMsaManager.hasSufficientPermissions(permissionsChecker);
    }

    /**
     * Creates a delegate keyed by mailboxId and stores the item in the shared PresenterCache
     * singleton.
     */
    public <I> PresenterMailboxDelegate<I> createMailboxDelegate(String mailboxId, I mailboxItem) {
        PresenterMailboxDelegate<I> mailboxDelegate = new PresenterMailboxDelegate<>(mailboxId);
        mailboxDelegate.putMailboxItem(PresenterCache.getInstance(), mailboxItem);
        return mailboxDelegate;
    }

    protected Resources getResources() {
        // Returns null when there is no application, so callers must handle a null Resources.
        return mAlarmApplication != null ? mAlarmApplication.getContext().getResources() : null;
    }
}
