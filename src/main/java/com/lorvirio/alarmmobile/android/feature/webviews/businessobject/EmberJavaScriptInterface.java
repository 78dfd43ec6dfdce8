package com.lorvirio.alarmmobile.android.feature.webviews.businessobject;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.google.gson.Gson;

import app.navigation.routes.NavigationAction;

import app.webview.bridge.WebViewHost;
import app.webview.bridge.EmberWebViewHost;

import app.toolbar.ActionResult;
import app.toolbar.ToolbarAction;
import app.toolbar.ToolbarCollection;
import app.toolbar.TransitionCallback;

import app.bridge.action.BridgeAction;
import app.bridge.action.BridgeActionRegistry;

import app.bluetooth2.AdvertisingMode;

import logging2.AppLogger;
import app.util4.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interface class to handle mapping actions within webviews to their corresponding native calls.
 */
public class EmberJavaScriptInterface implements WebViewHost
{
	/**
	 * Delay time (in milliseconds) for handling UI updates.
	 */
	private static final int UI_UPDATE_DEBOUNCE_DELAY = 50;

	/**
	 * Static gson to be used by EmberJavascriptInterface.
	 */
	private static final Gson gson = new Gson();

	/**
	 * Parent web view fragment, to which messages are forwarded once this interface has been disposed.
	 */
	private final EmberWebViewFragment mParentWebViewFragment;
	/**
	 * Web view fragment, used to actually handle the JS calls.
	 */
	private EmberWebViewHost mWebViewFragment;
	/**
	 * Nulled by destroy, so getContext returns null afterwards.
	 */
	private Context mContext;

	/**
	 * Object holding toolbar buttons to be added to webview.
	 */
	private ToolbarCollection mToolbarCollection;

	/**
	 * Title to be included in the custom toolbar of the web view.
	 */
	private String mTitle;

	/**
	 * Whether or not the toolbar buttons should be updated when performing UI update.
	 */
	private Boolean mShouldUpdateButtons = false;

	/**
	 * Whether or not the custom toolbar title should be updated when performing UI update.
	 */
	private Boolean mShouldUpdateTitle = false;

	/**
	 * The JS function that handles resolving promises within the web view. This value should come from instantiation via JS side.
	 */
	private String mPromiseResolvePath = "";

	/**
	 * The replacement placeholder within {@link #mPromiseResolvePath} that gets replaced by the JS data at runtime.
	 */
	private String mPromiseResolveDataReplaceTemplate = "";

	/**
	 * Lock object to be used to sync toolbar update operations.
	 */
	private final Object mToolbarUiUpdateLock = new Object();

	/**
	 * Handler responsible for processing actions for the ui updates post message. postDelay is used to avoid updating too many times in a row.
	 */
	private Handler mHandler;

	/**
	 * Set by destroy, doCloseWebView and doGoBack. Once true, guarded calls do nothing and
	 * postMessage forwards to the parent instead.
	 */
	private boolean mIsDisposed = false;

	/**
	 * Runnable responsible for handling title and toolbar ui updates.
	 */
	private final Runnable mUpdateUiRunnable;

	/**
	 * Posts UI work to the main looper, because JavascriptInterface methods are called on a
	 * background thread.
	 */
	public EmberJavaScriptInterface(EmberWebViewHost webViewFragment, Context context)
	{
		mWebViewFragment = webViewFragment;
		mContext = context;
		mHandler = new Handler(Looper.getMainLooper());
		// Kept final so postMessage can still forward after destroy has nulled mWebViewFragment.
		mParentWebViewFragment = webViewFragment.getWebViewFragment();
		mUpdateUiRunnable = new Runnable()
		{
			public void run()
			{
				// Same lock as the setters, so a title or buttons change made during this run
				// waits and is not cleared by the flag reset below.
				synchronized (mToolbarUiUpdateLock)
				{
					// the interface may have been destroyed while this update was pending
					if (mIsDisposed)
					{
						return;
					}

					// reflect any pending changes to the custom toolbar's title
					if (mShouldUpdateTitle)
					{
						mWebViewFragment.loadUrl(mTitle);
					}

					if (mShouldUpdateButtons)
					{
						mWebViewFragment.setToolbarButtons(mToolbarCollection);
					}

					mShouldUpdateButtons = false;
					mShouldUpdateTitle = false;
				}
			}
		};
	}

	/**
	 * Clears pending UI updates from the runnable queue.
	 */
	private void clearPendingTimers()
	{
		mHandler.removeCallbacks(mUpdateUiRunnable);
	}

	/**
	 * adds javascript code to WebView to resolve promise. A promise may have returned as part of javascript call to bridge.
	 *
	 * @param promiseId   promise that was initially returned
	 * @param actionResult result of executing the requested action
	 * @param messageData raw message data that was used to call app
	 */
	private void resolvePromise(String promiseId, ActionResult actionResult, String messageData)
	{
		// There are some calls that don't require promises where no promiseId is expected, so exit here if the promiseId was empty or null.
		if (StringUtils.isNullOrEmpty(promiseId))
		{
			AppLogger.logDebug("No promiseId defined for resolving promise to WebView.");
			return;
		}

		Object resultData = null;
		String error = null;

		if (actionResult != null)
		{
			resultData = actionResult.getData();
			error = actionResult.getError();
		}

		if (!StringUtils.isNullOrEmpty(error))
		{
			AppLogger.logDebug(error);
			// The original message is added so the JS side can tell which call failed.
			error = "Native App: " + error + "; messageData=" + messageData;
		}

		JSONObject json = new JSONObject();

		try
		{
			json.put("promiseId", promiseId);
			// The result is serialized by Gson and nested as a string value, so JS must parse it
			// again. A null value passed to org.json put removes the key, so null data or error
			// leaves that key out.
			json.put("data", (resultData != null) ? gson.toJson(resultData) : null);
			json.put("error", error);

			// load javascript to resolve promise
			executeJavaScriptCode(mPromiseResolvePath.replace(mPromiseResolveDataReplaceTemplate, json.toString()));
		}
		catch (JSONException e)
		{
			AppLogger.logErrorPii(e.getMessage());
		}
	}

	/**
	 * Schedules the UI update process for running.
	 */
	private void scheduleUiUpdate()
	{
		if (mIsDisposed)
		{
			return;
		}

		// Debounce: calls within 50 ms collapse into one run. A title set at 0 ms and buttons set
		// at 10 ms give a single update at about 60 ms.
		clearPendingTimers();

		mHandler.postDelayed(mUpdateUiRunnable, UI_UPDATE_DEBOUNCE_DELAY);
	}

	@Override
	public void checkBluetoothPermissions(AdvertisingMode advertisingMode, TransitionCallback transitionCallback)
	{
		AppLogger.logVerbose("NativeBridge.CheckBluetoothPermissions called");
		mWebViewFragment.checkBluetoothPermissions(advertisingMode, transitionCallback);
	}

	/**
	 * To be used to perform cleanups on destroy of the current web view. This will break callbacks within the javascript bridge, however this class is meant
	 * to be discarded at that point.
	 */
	public void destroy()
	{
		// The flag is set first so any later scheduleUiUpdate returns before touching the handler
		// that is nulled below.
		mIsDisposed = true;
		clearPendingTimers();
		mWebViewFragment = null;
		mContext = null;
		mHandler = null;

		try
		{
			finalize();
		}
		catch (Throwable throwable)
		{
			AppLogger.logDebugThrowable(throwable, "Finalize failed while trying to destroy class.");
		}
	}

	@Override
	public void doCloseWebView(JSONObject webViewData)
	{
		if (mIsDisposed)
		{
			return;
		}

		// Marks disposed before closing, so messages arriving later go to the parent fragment.
		mIsDisposed = true;
		mWebViewFragment.doCloseWebView(webViewData);
	}

	@Override
	public void doGoBack()
	{
		if (mIsDisposed)
		{
			return;
		}

		mIsDisposed = true;
		mWebViewFragment.doGoBack();
	}

	@Override
	public void doHandleApplicationError()
	{
		if (mIsDisposed)
		{
			return;
		}

		mWebViewFragment.finishActivity();
	}

	@Override
	public void doRefresh()
	{
		if (mIsDisposed)
		{
			return;
		}

		mWebViewFragment.dismissDialog();
	}

	@Override
	public void enableBluetooth(TransitionCallback transitionCallback)
	{
		AppLogger.logVerbose("NativeBridge.EnableBluetooth called");
		mWebViewFragment.enableBluetooth(transitionCallback);
	}

	@Override
	public void enablePushNotifications(TransitionCallback transitionCallback)
	{
		AppLogger.logVerbose("NativeBridge.EnablePushNotifications called");
		mWebViewFragment.enablePushNotifications(transitionCallback);
	}

	@Override
	public void executeJavaScriptCode(String jsCode)
	{
		if (mIsDisposed)
		{
			return;
		}

		mWebViewFragment.executeJavaScriptCode(jsCode);
	}

	/**
	 * Forces a UI update on title and toolbar buttons.
	 */
	public void forceUiUpdate()
	{
		mShouldUpdateTitle = mShouldUpdateButtons = true;
		scheduleUiUpdate();
	}

	@Override
	public Context getContext()
	{
		return mContext;
	}

	@Override
	public String getDialogListenerTag()
	{
		return mWebViewFragment.getListenerTag();
	}

	/**
	 * Method invoked from JS to initialize the properties required to be loaded at runtime by the JS bridge. These values should be set on Ember library
	 * initialization.
   *
   * @param promiseResolvePath                  the resolve path to call within the WebView to load a string containing JS to resolve a Promise from native
	 *                                            to JS.
	 * @param promiseResolveDataReplaceTemplate   a replacement placeholder to be used in the promiseResolvePath variable to be replaced at runtime to set the
	 *                                            data onto the JS function.
	 */
	@Override
	public void initializeBridgeProperties(String promiseResolvePath, String promiseResolveDataReplaceTemplate)
	{
		mPromiseResolvePath = promiseResolvePath;
		mPromiseResolveDataReplaceTemplate = promiseResolveDataReplaceTemplate;
	}

	@Override
	public void launchBrowser(String url)
	{
		mWebViewFragment.launchBrowser(url);
	}

	@Override
	public void launchContactsPicker(TransitionCallback transitionCallback)
	{
		mWebViewFragment.requestCameraPermission(transitionCallback);
	}

	@Override
	public void launchNativeAction(Intent intent, String promise)
	{
		if (mIsDisposed)
		{
			return;
		}

		mWebViewFragment.launchNativeIntent(intent, promise);
	}

	@Override
	public void launchNewContext(Integer mean, String payload)
	{
		mWebViewFragment.launchNewContext(mean, payload);
	}

	@Override
	public void persistAppSession()
	{
		AppLogger.logVerbose("NativeBridge.PersistSession called");
		mWebViewFragment.persistAppSession();
	}

	/**
	 * This method is used to facilitate and decode messages from JavaScript front-end and map them to native functions.
	 *
	 * @param message the message to handle for native action, in json format
	 */
	@JavascriptInterface
	@SuppressLint("unused")
	public void postMessage(String message)
	{
		// Runs on the WebView bridge thread, not the UI thread.
		if (!mIsDisposed)
		{
			processMessage(message, null);
		}
		// Forward postMessage to parent web view fragment once this interface is disposed
		else if (mParentWebViewFragment != null)
		{
			// Passes this interface along with the message.
			mParentWebViewFragment.processBridgeMessage(message, this);
		}
	}

	/**
	 * Handler for processing Ember messages
	 * @param message Message received from WebView
	 * @param destinationJavaScriptInterface Javascript interface associated with WebView. If null, uses local interface.
	 */
	public void processMessage(String message, EmberJavaScriptInterface destinationJavaScriptInterface)
	{
		if (mIsDisposed)
		{
			return;
		}

		ActionResult actionResult = null;
		String promiseId = null; //used to resolve promise back in webview
		ToolbarAction featureAction = null; //action that was executed by the webview

		try
		{
			if (StringUtils.isNullOrEmpty(message))
			{
				throw new Exception("Null or empty Json passed to NativeBridge.");
			}

			JSONObject json = new JSONObject(message);
			// A missing "feature" key is read as 0.
			featureAction = ToolbarAction.fromValue(json.optInt("feature", 0));
			String featureDataJsonString = json.optString("data");
			// optString gives "" rather than null when the key is missing.
			promiseId = json.optString("returnPromiseId");

			if (featureAction == ToolbarAction.NO_ACTION)
			{
				throw new Exception("No feature defined in message.");
			}

			// A webview method can pass in data as a null. Check for this and handle them.
			JSONObject bridgeData = null;
			if (!StringUtils.isNullOrEmpty(featureDataJsonString))
			{
				try
				{
					bridgeData = new JSONObject(featureDataJsonString);
				}
				catch (Exception jsonParseError)
				{
					AppLogger.logDebugThrowable(jsonParseError, jsonParseError.getMessage());
					throw new Exception("Error while parsing data passed to App.");
				}
			}

			AppLogger.logVerbose("Attempting to execute feature=" + featureAction);

			BridgeAction mapping = BridgeActionRegistry.getAction(featureAction);

			if (mapping == null)
			{
				throw new Exception("No feature defined for featureEnum=" + featureAction);
			}

			// Actions flagged web-enabled need a data object; a missing or empty "data" fails
			// here.
			if (mapping.isWebEnabled() && bridgeData == null)
			{
				throw new Exception("No data defined for feature that requires it, featureEnum=" + featureAction);
			}

			// Copy for the lambda, which needs an effectively final variable.
			String finalPromiseId = promiseId;

			// The callback lets actions that resolve their promise manually report their result
			// later.
			actionResult = mapping.execute(this, bridgeData, (localResult) -> resolvePromise(finalPromiseId, localResult, message));
		}
		catch (Exception ex)
		{
			actionResult = ActionResult.failure(ex.getMessage());

			if (StringUtils.isNullOrEmpty(promiseId))
			{
				//if promiseId is null and an error was found, just log the error on the console and return
				AppLogger.logDebugThrowable(ex, "Error while processing NativeBridge data.");
				// The finally block still runs after this return; resolvePromise then exits on the
				// empty promiseId.
				return;
			}
		}
		finally
		{
			// featureAction stays null only if the message failed before "feature" was read, such
			// as on an empty message or invalid JSON. Then nothing is resolved.
			if (featureAction != null && !featureAction.resolvesPromiseManually())
			{
				// resolve any promises in the webview.
				if (destinationJavaScriptInterface == null)
				{
					// A null destination means the promise resolves on this interface.
					resolvePromise(promiseId, actionResult, message);
				}
				else
				{
					destinationJavaScriptInterface.resolvePromise(promiseId, actionResult, message);
				}
			}
		}
	}

	/**
	 * Called from the UI in the JS client to set the web view's title on the native toolbar.
	 *
	 * @param title the title to set the webview's toolbar to
	 */
	@Override
	public void setTitle(String title)
	{
		// && binds tighter than ||, so this skips an empty title or one equal to the current
		// title. Setting "Home" twice schedules only one update.
		if (StringUtils.isNullOrEmpty(title)
			|| !StringUtils.isNullOrEmpty(mTitle) && mTitle.equals(title))
		{
			return;
		}

		// Title and flag are written under the lock that the update runnable reads them with.
		synchronized(mToolbarUiUpdateLock)
		{
			mTitle = title;
			mShouldUpdateTitle = true;
			scheduleUiUpdate();
		}
	}

	@Override
	public void setToolbarButtons(ToolbarCollection toolbar)
	{
		synchronized(mToolbarUiUpdateLock)
		{
			mToolbarCollection = toolbar;
			mShouldUpdateButtons = true;
			scheduleUiUpdate();
		}
	}

	@Override
	public void showConfirmationDialog(AlarmDialogFragmentNew.AlarmDialogFragmentBuilder builder)
	{
		if (mIsDisposed)
		{
			return;
		}

		mWebViewFragment.showConfirmationDialog(builder);
	}

	@Override
	public void startBleAdvertising(TransitionCallback transitionCallback)
	{
		AppLogger.logVerbose("NativeBridge.StartBleAdvertising called");
		mWebViewFragment.startBleAdvertising(transitionCallback);
	}

	@Override
	public void stopBleAdvertising(TransitionCallback transitionCallback)
	{
		AppLogger.logVerbose("NativeBridge.StopBleAdvertising called");
		mWebViewFragment.stopBleAdvertising(transitionCallback);
	}

	@Override
	public void terminateAppSession(String featureDataJsonString)
	{
		AppLogger.logVerbose("NativeBridge.TerminateAppSession called");
		mWebViewFragment.terminateAppSession(featureDataJsonString);
	}

	@Override
	public void transitionToNativeView(NavigationAction navigationAction)
	{
		if (mIsDisposed)
		{
			return;
		}

		mWebViewFragment.transitionToNativeView(navigationAction);
	}
}
