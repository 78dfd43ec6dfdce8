/*
 * Runs scene commands triggered from home-screen scene widgets. Each widget tap reaches
 * onHandleWork as an Intent whose extras carry a command type: 1 runs a scene and 2 cancels one. A
 * run first shows a cancel button and a 1.5-second progress ring. When the ring finishes, the
 * scene's ExecuteActionSetRequest is submitted, unless the widget was cancelled meanwhile. The
 * static pendingWidgetIds and cancelledWidgetIds sets link taps across intents, and
 * inFlightRequests counts submitted requests until showFragmentWithState reports each one done;
 * stopSelf is called only when the set and the counter are both empty.
 */
package com.lorvirio.alarmmobile.android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.JobIntentService;

import app.ambient.data2.SessionManager2;
import app.core2.AlarmAppContract;
import app.core2.AppHolder;
import app.customer.provider.CustomerIdProvider;
import app.events.model.SceneWidget;
import app.events.model.TileType;
import app.http.HttpException2;
import app.intent.PendingIntentFactory;
import app.irrigation.actions.ExecuteActionSetTask;
import app.util4.Logger2;
import app.notifications3.NotificationUtils2;
import app.res.DrawableRes;
import app.res.StringRes;
import app.resources2.DrawableResources;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.response.dispatch.TellaDorListener;
import app.security.WebRequest;
import app.mibelia.TellaDorDelegates;
import app.mibelia.TellaDorView;
import app.session.WidgetSceneStore;
import app.threading.MainThreadHandler2;
import app.ui.UiModeHelper;
import app.util2.AnalyticsEvents;
import app.util2.SceneWidgetUpdater;
import app.webservice.coroutine.ResponseBase;
import app.webservice.request.ExecuteActionSetRequest;

import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.model.shared.tellador.webservice.response.TellaDorData;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class WidgetRequestJobIntentService extends JobIntentService implements TellaDorView, TellaDorListener {

    /**
     * Widgets whose cancel button was tapped while their animation ran. The animation and
     * processRequest read it, and processRequest removes the entry. Being static, it is shared by
     * every service instance in the process.
     */
    private static final Set<Integer> cancelledWidgetIds = Collections.synchronizedSet(new HashSet<Integer>());

    // Widgets whose request animation is still running; further taps on them are ignored until it ends.
    private static final Set<Integer> pendingWidgetIds = Collections.synchronizedSet(new HashSet<Integer>());
    /**
     * Last customer ID seen in any intent's extras. It stays -1 until one arrives, and it is used
     * for the scene request and the onCancel notification.
     */
    private static int customerId = -1;
    private Context context = null;  // Context used for notifications and widget updates.
    /**
     * Last progress value drawn, so a frame that yields the same integer skips the RemoteViews
     * push. This one field serves every animation this instance runs.
     */
    private int progress = 0;
    // Scene requests submitted by this instance whose result has not arrived yet.
    private int inFlightRequests = 0;

    /**
     * Hands the intent to JobIntentService under the fixed job ID 1652; every enqueue for this
     * class has to use that same ID.
     */
    public static void enqueueRequest(Context context, Intent intent) {
        JobIntentService.enqueueWork(context, WidgetRequestJobIntentService.class, 1652, intent);
    }

    /**
     * Marks the intent as command 2 (cancel) for the given widget. A null intent is only logged.
     */
    public static void putCancelExtras(Intent request, int appWidgetId) {
        if (request == null) {
            Logger2.logError("Error while attempting to cancel scene widget: " + appWidgetId);
        } else {
            request.putExtra("EXTRA_COMMAND_TYPE", 2);
            request.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        }
    }

    /**
     * Marks the intent as command 1 (run scene) and copies the widget's customer, scene ID, widget
     * ID, state code and tile value into extras, which onHandleWork reads back under the same
     * keys. Null input is only logged.
     */
    public static void putSceneExtras(Intent request, SceneWidget sceneWidget) {
        if (request == null || sceneWidget == null) {
            Logger2.logError("Error while attempting to execute scene widget: " + ((sceneWidget == null) ? "null" : sceneWidget.toString()));
        } else {
            request.putExtra("EXTRA_COMMAND_TYPE", 1);
            request.putExtra("EXTRA_CUSTOMER_ID", sceneWidget.getCustomerId());
            request.putExtra("EXTRA_ACTION_SET", sceneWidget.getSceneId());
            request.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, sceneWidget.getWidgetId());
            request.putExtra("EXTRA_SCENE_TYPE", sceneWidget.getStateCode());
            request.putExtra("EXTRA_WIDGET_LAYOUT", sceneWidget.getTileType().getValue());
        }
    }

    /**
     * Creates a new AppHolder on each call and returns its app instance. onCancel and showFragment
     * cast that instance to Application.
     */
    private static AlarmAppContract buildController() {
        AppHolder appHolder = new AppHolder();
        return appHolder.getAppInstance();
    }

    /**
     * onHandleWork returns as soon as the Runnable is posted, so everything below, including the
     * animation and the web request, runs later on the handler's thread.
     */
    @Override
    protected void onHandleWork(Intent workIntent) {
        final Intent widgetIntent = workIntent;

        // Handle the work item through the handler
        new MainThreadHandler2().post(new Runnable() {
            @Override
            public void run() {
                // The context is refreshed from the app instance for every work item, before any
                // widget, broadcast or toast call uses it.
                setContext(getController().getContext());

                if (widgetIntent != null) {
                    Bundle extras = widgetIntent.getExtras();
                    if (extras != null) {
                        // Only intents that carry a customer ID overwrite the static value. Cancel
                        // intents never carry one, so the last scene's ID stays in place.
                        if (extras.containsKey("EXTRA_CUSTOMER_ID")) {
                            // Store customer ID for callback methods
                            setCustomerId(extras.getInt("EXTRA_CUSTOMER_ID"));
                        }

                        // Bundle.getInt returns 0 for a missing key, so an intent without a
                        // command type falls into the scene branch and ends up in runScene's
                        // default case.
                        if (extras.getInt("EXTRA_COMMAND_TYPE") == 2) {
                            int cancelId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
                            // A cancel is recorded only while the widget's animation is pending. A
                            // tap that arrives after the animation ended, when processRequest has
                            // already run, is dropped, so no stale flag is left to cancel a later
                            // run.
                            if (getPendingWidgetIds().contains(cancelId)) {
                                getCancelledWidgetIds().add(cancelId);
                            }
                        } else {

                            final long actionSet = extras.getLong("EXTRA_ACTION_SET");
                            final int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
                            final int command = extras.getInt("EXTRA_COMMAND_TYPE");
                            final int sceneType = extras.getInt("EXTRA_SCENE_TYPE");
                            TileType tileType = TileType.fromValue(extras.getInt("EXTRA_WIDGET_LAYOUT"));

                            // Not logged in: notify and skip the request
                            if (!getController().isPermissionGranted()) {
                                notifyLoggedOut();
                            } else {
                                // A widget that is already animating ignores further taps. Its ID
                                // joins pendingWidgetIds here and leaves it in onAnimationEnd.
                                if (!getPendingWidgetIds().contains(appWidgetId)) {
                                    callUpdateWidgetView(getCustomerId(), actionSet, appWidgetId, sceneType, command, tileType);
                                    getPendingWidgetIds().add(appWidgetId);
                                }
                            }
                        }
                    } else {
                        // An intent without extras has nothing to run, so the service only stops
                        // if no other work remains.
                        stopIfIdleFor();
                    }
                } else {
                    // A null intent redraws every stored widget and tells the user that the
                    // request did not complete.
                    refreshAllWidgets();
                    notifyIncomplete();

                    stopIfIdleFor();
                }
            }
        });
    }

    /**
     * Only command 1 submits a request, and setBusy(true) registers this instance for responses
     * before SessionManager2 submits it. Any other command goes straight to finishRequest.
     */
    private void runScene(int commandType, int customerId, long sceneId, int sceneType) {
        switch (commandType) {
            case 1:
                AnalyticsEvents.trackSceneChange(sceneType, "Android Widget", "Run Scene");
                setBusy(true);
                final ExecuteActionSetRequest setRequest = new ExecuteActionSetRequest(customerId, sceneId);
                ExecuteActionSetTask task = new ExecuteActionSetTask(setRequest, buildController(), "Android Widget");
                setRequest.setListener(task);
                SessionManager2 sessionManager = new SessionManager2();
                sessionManager.submitRequest(setRequest);
                break;
            default:
                finishRequest();
        }
    }

    /**
     * Idle means no widget is animating in the static set and this instance has no request still
     * awaiting showFragmentWithState. For example, one widget animating while another's request is
     * out gives true.
     */
    private boolean hasPendingRequests() {
        return !pendingWidgetIds.isEmpty() || inFlightRequests > 0;
    }

    /**
     * Swaps the scene image for the cancel view and points the whole widget's click at a cancel
     * broadcast for this widget ID, then pushes the views.
     */
    private void showCancelButton(int appWidgetId, RemoteViews views, AppWidgetManager widgetManager) {
        views.setViewVisibility(ViewIds.cancel_widget_request, View.VISIBLE);
        views.setViewVisibility(ViewIds.widget_scene_image, View.GONE);

        // Set the OnClick pending intent for cancellation
        PendingIntent pendingIntent = WidgetRequestServiceReceiver.createCancelIntent(context, appWidgetId);
        views.setOnClickPendingIntent(ViewIds.widget_layout, pendingIntent);
        widgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Reads the widget IDs kept in WidgetSceneStore and asks WidgetProvider to update all of them.
     */
    private void updateAllWidgets() {
        WidgetSceneStore setting = new WidgetSceneStore(context);
        int[] ids = setting.getWidgetIds();

        // Refresh every stored widget
        broadcastWidgetIds(ids);
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE for the given IDs to WidgetProvider with update type 2.
     * FLAG_RECEIVER_FOREGROUND lets the receiver run at foreground priority.
     */
    private void broadcastWidgetIds(int[] appWidgetIds) {
        final Intent broadcastUpdate = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, context, WidgetProvider.class);
        broadcastUpdate.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        broadcastUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        broadcastUpdate.putExtra("WIDGET_UPDATE_TYPE", 2);
        context.sendBroadcast(broadcastUpdate);
    }

    /**
     * Tells UserAccountChangeReceiver, through an explicit broadcast with the LOGGED_OUT action,
     * that a scene tap arrived without permission.
     */
    private void broadcastLoggedOut() {
        Intent intent = new Intent(context, UserAccountChangeReceiver.class);
        intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        intent.setAction("com.lorvirio.alarmmobile.android.LOGGED_OUT");
        sendBroadcast(intent);
    }

    private void showIncompleteToast() {
        Toast.makeText(context, StringResources.incomplete_widget_request, Toast.LENGTH_LONG).show();
    }

    /**
     * The RemoteViews layout comes from the tile type. One RemoteViews instance is shared by the
     * cancel button and every animation frame, so each frame push also keeps the cancel state.
     */
    private void updateWidgetView(final int customerId, final long actionSet, final int appWidgetId, final int sceneType, final int command, TileType tileType) {
        final AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        final RemoteViews views = new RemoteViews(context.getPackageName(), SceneWidgetUpdater.getWidgetIcon(tileType));

        showCancelButton(appWidgetId, views, widgetManager);
        animateProgress(customerId, actionSet, appWidgetId, sceneType, command, views, widgetManager);
    }

    /**
     * When hasPendingRequests is true, the service keeps running for the remaining animating
     * widgets or outstanding responses.
     */
    private void stopIfIdle() {
        if (!hasPendingRequests()) {
            stopSelf();
        }
    }

    /**
     * Called when a request ends, whether it was cancelled, was not a scene command, or was
     * answered. The idle check runs before setBusy(false) unregisters the listeners.
     */
    private void finishRequest() {
        stopIfIdle();
        setBusy(false);
    }

    /**
     * true counts a request and registers this instance with the controller and TellaDorDelegates.
     * false unregisters only once nothing is pending, so an instance still awaiting another
     * response keeps listening.
     */
    private void setBusy(boolean busy) {
        if (busy) {
            inFlightRequests++;
            buildController().addListener(this);
            TellaDorDelegates.INSTANCE.registerDelegate(this);
        } else if (!hasPendingRequests()) {

            buildController().removeListener(this);
            TellaDorDelegates.INSTANCE.unregisterDelegate(this);
        }
    }

    private void animateProgress(final int customerId, final long actionSet, final int appWidgetId, final int sceneType, final int command, final RemoteViews views, final AppWidgetManager widgetManager) {
        // The ring background follows the dark-mode setting.
        views.setInt(ViewIds.widget_progress_bar, "setBackgroundResource", UiModeHelper.isDarkModeSetting() ? DrawableResources.white_circle_background_daynight : DrawableRes.white_circle_background);

        // Counts 0 to 50 over 1500 ms, matching the ring's maximum of 50. A null interpolator
        // gives linear steps of about one unit every 30 ms.
        final ValueAnimator animator = ValueAnimator.ofInt(0, 50);
        animator.setDuration(1500L);
        animator.setInterpolator(null);
        // Advance the progress ring unless the widget request was cancelled
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // A cancel is noticed on the next frame. Cancelling the animator still fires
                // onAnimationEnd, so the cancelled path also reaches processRequest.
                if (getCancelledWidgetIds().contains(appWidgetId)) {
                    animation.cancel();
                } else {
                    int newProgress = (Integer) animation.getAnimatedValue();
                    // At about 60 frames per second, the 1.5 s run gives some 90 frames for 51
                    // values, so repeated values are skipped rather than pushed again.
                    if (getProgress() != newProgress) {
                        views.setProgressBar(ViewIds.widget_progress_bar_ring, 50, (Integer) animation.getAnimatedValue(), false);
                        widgetManager.updateAppWidget(appWidgetId, views);
                        setProgress(newProgress);
                    }
                }
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Reset the progress ring
                views.setProgressBar(ViewIds.widget_progress_bar_ring, 50, 0, false);
                widgetManager.updateAppWidget(appWidgetId, views);
                // The widget leaves pendingWidgetIds here after both a full run and a cancel, so
                // taps on it are accepted again.
                getPendingWidgetIds().remove(appWidgetId);
                callProcessRequest(customerId, actionSet, appWidgetId, sceneType, command);
            }
        });

        animator.start();
    }

    /**
     * A cancelled widget has its flag cleared and is redrawn without running the scene. Otherwise
     * the scene runs, and the widget is redrawn right after submission, before any response.
     */
    private void processRequest(int customerId, long actionSet, int appWidgetId, int sceneType, int command) {
        if (getCancelledWidgetIds().contains(appWidgetId)) {
            getCancelledWidgetIds().remove(appWidgetId);
            broadcastWidgetIds(new int[]{appWidgetId});

            finishRequest();
        } else {
            runScene(command, customerId, actionSet, sceneType);
            broadcastWidgetIds(new int[]{appWidgetId});
        }
    }

    private int getProgress() {
        return progress;
    }

    private void setProgress(int p) {
        progress = p;
    }

    private void setContext(Context c) {
        context = c;
    }

    private void refreshAllWidgets() {
        updateAllWidgets();
    }

    private void notifyLoggedOut() {
        broadcastLoggedOut();
    }

    private void notifyIncomplete() {
        showIncompleteToast();
    }

    private void callUpdateWidgetView(int customerId, long actionSet, int widgetId, int sceneType, int commandType, TileType tileType) {
        updateWidgetView(customerId, actionSet, widgetId, sceneType, commandType, tileType);
    }

    private void stopIfIdleFor() {
        stopIfIdle();
    }

    private void callProcessRequest(int customerId, long actionSet, int appWidgetId, int sceneType, int command) {
        processRequest(customerId, actionSet, appWidgetId, sceneType, command);
    }

    private static int getCustomerId() {
        return customerId;
    }

    private static Set getCancelledWidgetIds() {
        return cancelledWidgetIds;
    }

    private static Set getPendingWidgetIds() {
        return pendingWidgetIds;
    }

    private static void setCustomerId(int id) {
        customerId = id;
    }

    private static AlarmAppContract getController() {
        return buildController();
    }

    /**
     * Opens LoginActivity with the given action code. SINGLE_TOP with CLEAR_TOP reuses a
     * LoginActivity already on the stack instead of stacking another.
     */
    private Intent createLoginIntent(Context context, int actionCode) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ACTION_CODE", actionCode);
        return intent;
    }

    @Override
    public <T extends WebRequest<?>> void showDialogWithCallback(T webRequest) {

    }

    @Override
    public void restoreState(Bundle customData) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public <T extends ResponseBase> void showResultWithState(T response, Bundle webRequestData) {

    }

    @Override
    public void onRetry() {

    }

    /**
     * Posts a notification whose tap opens login with action code 100, using the static customer
     * ID. The ID from currentTimeId serves as both the notification ID and the PendingIntent
     * request code.
     */
    @Override
    public void onCancel() {
        Application app = (Application) buildController();
        String message = WidgetRequestJobIntentService.this.getString(StringResources.generic_dialog_token_expired);

        Intent intent = createLoginIntent(app, 100);
        int id = NotificationUtils2.currentTimeId();
        PendingIntent pendingIntent = PendingIntentFactory.getActivity(app, id, intent);
        NotificationUtils2.sendNotificationWithIntent(WidgetRequestJobIntentService.this.getString(StringResources.request_failed), message, pendingIntent, 0, customerId, id);
    }

    @Override
    public <T extends WebRequest<?>> void showDialogWithListener(T webRequest, HttpException2 httpEx) {

    }

    @Override
    public <T extends WebRequest<?>> void showDialog(T webRequest, HttpException2 httpEx) {

    }

    /**
     * Posts a request-failed notification that opens MainActivity, taking the customer ID from the
     * app instance rather than from the static field.
     */
    @Override
    public <T extends WebRequest<?>> void showFragment(T loginRequest) {
        CustomerIdProvider provider = buildController();
        String errorMessage = WidgetRequestJobIntentService.this.getString(StringRes.generic_dialog_token_error);

        Application application = (Application) provider;
        Intent intent = new Intent(application, MainActivity.class);
        int notificationID = NotificationUtils2.currentTimeId();
        PendingIntent pendingIntent = PendingIntentFactory.getActivity(application, notificationID, intent);
        NotificationUtils2.
                sendNotificationWithIntent(WidgetRequestJobIntentService.this.getString(StringResources.request_failed),
                errorMessage, pendingIntent, 0, provider.getCustomerId(), notificationID);
    }

    @Override
    public void onLoginStarted() {

    }

    @Override
    public void onLoginData(TellaDorData loginData) {

    }

    @Override
    public <T extends BaseMwsResponse> void showWebServiceResult(T response, Bundle webRequestData) {

    }

    /**
     * Only ExecuteActionSetRequest responses are claimed, matched by canonical class name.
     */
    @Override
    public boolean canHandle(String fullWebRequestClassname) {
        return (fullWebRequestClassname.equals(ExecuteActionSetRequest.class.getCanonicalName()));
    }

    public void onRequestCancelled(String fullWebRequestClassname) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public <T extends BaseMwsResponse> void showWebServiceProgress(T response, Bundle webRequestData) {

    }

    /**
     * Treated as the completion of one submitted scene request: the counter is lowered, never
     * below 0, and the service may then stop.
     */
    @Override
    public void showFragmentWithState(Bundle customData) {
        if (inFlightRequests > 0) {
            inFlightRequests--;
        }
        finishRequest();
    }
}
