/*
 * Serves as the common base for screen controllers: it forwards each display call to a
 * ViewDispatcher and sends web-service requests through a RequestClient. sendRequest,
 * sendRequestWithBundle and sendRequestWithCallback all end in sendRequestInternal. That method
 * attaches either a default MwsRequest built with the session api and a result bundle, or the
 * caller's own MwsRequest, and then submits the request. queueBaseModelRequest and runWithCallback
 * can attach a plain ResultCallback instead. onResume and onPause add and remove the controller as
 * a listener on the session api, so it is registered only between those calls.
 */
package app.controller;

import android.os.Bundle;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import app.ambient.data2.SessionApi;
import app.core2.AppHolder;
import app.http.HttpException2;
import app.teldezo.MwsRequest;
import app.torvavio.RequestClient;
import app.response.dispatch.TellaDorListener;
import app.security.ResultCallback;
import app.security.WebRequest;
import app.webservice.coroutine.ResponseBase;
import teldezo.request.BaseSessionRequest;

public abstract class BaseController implements ViewCallbacks, TellaDorListener {

	/**
	 * Only stored and returned by getServiceCaller; the request helpers below submit through
	 * executor, not through this.
	 */
	private final SuspendingRequestExecutor serviceCaller;

	public BaseController(SessionApi api, RequestClient requestor, ViewDispatcher dispatcher) {
		// The default executor is built from the same api and requestor that this controller
		// keeps, so both share them.
		this(api, requestor, dispatcher, new SuspendingRequestExecutor(api, requestor));
	}

	/**
	 * For controllers that show nothing: display calls are dropped.
	 */
	public BaseController(SessionApi api, RequestClient requestor) {
		this(api, requestor, NO_VIEW);
	}

	public BaseController(SessionApi api, RequestClient requestor, ViewDispatcher dispatcher, SuspendingRequestExecutor serviceCaller) {
		// router and mAppNetworkInterface hold the same api object, and executor and
		// mRequestProcessor hold the same requestor; a subclass may use either name.
		this.router = api;
		this.executor = requestor;
		this.mAppNetworkInterface = api;
		this.mRequestProcessor = requestor;
		this.view = dispatcher;
		this.serviceCaller = serviceCaller;
	}

	@Override
	public <T extends WebRequest<?>> void showDialogWithCallback(T request) {
		view.showDialogWithCallback(request);
	}

	@Override
	public void showFragmentWithState(Bundle extra) {
		view.showFragmentWithState(extra);
	}

	@Override
	public <T extends ResponseBase> void showResultWithState(T resp, Bundle extraState) {
		view.showResultWithState(resp, extraState);
	}

	@Override
	public <T extends WebRequest<?>> void showDialogWithListener(T request, HttpException2 callback) {
		view.showDialogWithListener(request, callback);
	}

	@Override
	public <T extends BaseMwsResponse> void showWebServiceResult(T response, Bundle extraState) {
		view.showWebServiceResult(response, extraState);
	}

	@Override
	public void setTitle(String title) {
		// The title is kept in the protected field rather than forwarded, since ViewDispatcher has
		// no title method.
		this.title = title;
	}

	@Override
	public void showMessage(String message) {
		view.showMessage(message);
	}

	public SuspendingRequestExecutor getServiceCaller() {
		return serviceCaller;
	}

	protected <T extends BaseMwsResponse> void sendRequest(BaseSessionRequest<T> request) {
		sendRequestWithBundle(request, new Bundle());
	}

	protected <T extends BaseMwsResponse> void sendRequestWithBundle(BaseSessionRequest<T> request, Bundle result) {
		sendRequestInternal(request, result, null);
	}

	private <T extends BaseMwsResponse> void sendRequestInternal(BaseSessionRequest<T> request, Bundle result, MwsRequest<T> callback) {
		// A null callback means the caller gave none, so a default MwsRequest is built from the
		// request, router and the caller's bundle.
		if (callback == null) {
			request.setListener(new MwsRequest<>(request, router, result));
		} else {
			request.setListener(callback);
		}
		// The listener is attached before submission, so the request already carries the listener
		// chosen above when the executor receives it.
		executor.submitRequest(request);
	}

	@Override
	public void onResume() {
		// Pairs with onPause: each resume adds this controller to router's listeners, and a missed
		// onPause would leave a paused controller registered.
		router.addListener(this);
	}

	/**
	 * Uses the caller's MwsRequest in place of the default one built from router.
	 */
	protected <T extends BaseMwsResponse> void sendRequestWithCallback(BaseSessionRequest<T> request, MwsRequest<T> callback) {
		sendRequestInternal(request, new Bundle(), callback);
	}

	protected <T extends BaseMwsResponse> void queueBaseModelRequest(BaseSessionRequest<T> request) {
		sendRequest(request);
	}

	/**
	 * Without a listener the response goes to the session api, as in sendRequest.
	 */
	protected <T extends BaseMwsResponse> void queueBaseModelRequest(BaseSessionRequest<T> request, ResultCallback<T> listener) {
		if (listener == null) {
			sendRequest(request);
		} else {
			runWithCallback(request, listener);
		}
	}

	/**
	 * Unlike the send paths, this attaches a plain ResultCallback with no MwsRequest wrapper or
	 * bundle, so T need not be a BaseMwsResponse.
	 */
	protected <T> void runWithCallback(WebRequest<T> req, ResultCallback<T> callback) {
		req.setListener(callback);
		executor.submitRequest(req);
	}

	@Override
	public <T extends BaseMwsResponse> void showWebServiceProgress(T response, Bundle extraState) {
		view.showWebServiceProgress(response, extraState);
	}

	@Override
	public void onPause() {
		router.removeListener(this);
	}

	/**
	 * The customer that the requests of a controller are for: the session's selected one, read
	 * each time a request is built.
	 */
	protected static final class DeviceStatus {

		private DeviceStatus() {
		}

		public static int current() {
			// A fresh AppHolder is created on every call; the other three methods are aliases that
			// return this same value.
			return new AppHolder().getAppInstance().getCustomerId();
		}

		public static int currentCustomerId() {
			return current();
		}

		public static int getCustomerId() {
			return current();
		}

		public static int getCurrentId() {
			return current();
		}
	}

	/**
	 * Every method has an empty body, so controllers built without a dispatcher can call view
	 * methods without checking for null.
	 */
	private static final ViewDispatcher NO_VIEW = new ViewDispatcher() {
		@Override public void showMessage(String message) { }
		@Override public <T extends ResponseBase> void showResultWithState(T resp, Bundle extraState) { }
		@Override public <T extends ResponseBase> void showWebServiceProgress(T response, Bundle extraState) { }
		@Override public <T extends WebRequest> void showDialogWithCallback(T request) { }
		@Override public <T extends WebRequest<?>> void showDialogWithListener(T request, HttpException2 callback) { }
		@Override public <T extends ResponseBase> void showWebServiceResult(T response, Bundle extraState) { }
		@Override public void showFragmentWithState(Bundle extra) { }
		@Override public void restoreState(Bundle savedInstanceState) { }
	};

	protected String title;

	protected final SessionApi router;

	protected final RequestClient executor;

	// The api and requestor under the names most subclasses use.
	protected final SessionApi mAppNetworkInterface;

	protected final RequestClient mRequestProcessor;

	/**
	 * The two-argument constructor puts NO_VIEW here; the other constructors take the dispatcher
	 * as given.
	 */
	protected final ViewDispatcher view;

	@Override
	public void restoreState(Bundle savedInstanceState) {
		view.restoreState(savedInstanceState);
	}

}
