/*
 * Shared presenter logic for task lists: it keeps a list of adapter items built from task items,
 * finds items by feature, sends set-completed requests through the client and routes the user to
 * the screen that matches a task's feature. Responses come back through onUpdate, which hands task
 * lists to the subclass's handleGetTasksResponse and matches completion results against the
 * current list. When no view is attached, the item just marked in progress is held in a field and
 * pushed to the view on the next onStart. The in-progress feature can be put into a mailbox
 * delegate and read back, so a rebuilt list can keep its flag.
 */
package com.lorvirio.alarmmobile.android.feature.tasks.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum;
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.feature.tasks.businessobject.FeatureEnum;
import com.lorvirio.alarmmobile.android.feature.tasks.businessobject.TaskAdapterItem;
import com.lorvirio.alarmmobile.model.tasklist.businessobject.TaskItem;
import com.lorvirio.alarmmobile.android.feature.tasks.client.TasksClient;
import com.lorvirio.alarmmobile.android.feature.tasks.client.TasksClientImpl;
import com.lorvirio.alarmmobile.android.feature.tasks.ui.view.TasksNavigationListener;
import com.lorvirio.alarmmobile.android.feature.tasks.ui.view.TasksView;
import com.lorvirio.alarmmobile.android.feature.tasks.webservice.response.GetTasksResponse;
import com.lorvirio.alarmmobile.android.feature.tasks.webservice.response.SetTaskCompletedResponse;
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenterImpl;
import com.lorvirio.alarmmobile.android.util.PresenterCache;
import com.lorvirio.alarmmobile.android.util.PresenterMailboxDelegate;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import app.torvavio.RequestClient;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTasksPresenterImpl<V extends TasksView, C extends TasksClient> extends AlarmPresenterImpl<V, C> implements TasksPresenter<V, C> {

    /**
     * Current rows, cleared and refilled by buildTaskAdapterItemsList; lookups by feature search
     * it in order.
     */
    protected ArrayList<TaskAdapterItem> mTaskAdapterItemsList;
    /**
     * Item whose in-progress state could not be shown because no view was attached; null when
     * nothing is pending.
     */
    private TaskAdapterItem completableTaskAdapterItem;

    public BaseTasksPresenterImpl(AlarmApplication alarmApplication, IMultiSystemAccessManager msaManager, RequestClient requestProcessor) {
        super(alarmApplication, msaManager, requestProcessor);
        // init runs inside the base constructor, so an override in a subclass executes before that
        // subclass's own field initializers.
        init();
    }

    protected void init() {
        mTaskAdapterItemsList = new ArrayList<>();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Replays a pending in-progress state once a view is attached again, then clears it so it
        // is shown only once.
        if (completableTaskAdapterItem != null && getView() != null) {
            getView().updateTaskItem(completableTaskAdapterItem, null);
            completableTaskAdapterItem = null;
        }
    }

    /**
     * Dispatches task responses to their handlers by response type.
     *
     * @param response
     * @param extras
     * @param <T>
     */
    @Override
    public <T extends BaseMwsResponse> void onUpdate(final T response, final Bundle extras) {
        if (response instanceof GetTasksResponse) {
            // Null here means no feature is reported as completed remotely for this list.
            handleGetTasksResponse((GetTasksResponse) response, null);
        } else if (response instanceof SetTaskCompletedResponse) {
            // A completion result makes the pending replay obsolete, so it is dropped before the
            // item is handled.
            completableTaskAdapterItem = null;
            handleSetTaskCompletedResponse((SetTaskCompletedResponse) response);
        }
    }

    private void handleSetTaskCompletedResponse(SetTaskCompletedResponse response) {
        TaskAdapterItem currentItemInProgress = getTaskAdapterItem(response.getFeature());
        // The list may have been rebuilt without this feature; the response is then ignored.
        if (currentItemInProgress == null) {
            return;
        }
        if (response.isSuccess()) {
            handleSetTaskCompletedSuccess(currentItemInProgress);
        } else {
            handleSetTaskCompletedFailure(currentItemInProgress);
        }
    }

    protected void handleSetTaskCompletedSuccess(TaskAdapterItem currentItemInProgress) {
        // Only the completed flag changes here; the in-progress flag and the view are left to
        // subclasses that override this.
        currentItemInProgress.getTaskItem().setCompleted(true);
    }

    protected void handleSetTaskCompletedFailure(TaskAdapterItem currentItemInProgress) {
        // On failure the row leaves its in-progress state and is redrawn if a view is attached.
        currentItemInProgress.setInProgress(false);
        if (getView() != null) {
            getView().updateTaskItem(currentItemInProgress, null);
        }
    }

    @Override
    public void onTaskItemSelected(TaskItem itemSelected) {
        if (getView() != null) {
            getView().showTaskItemDialog(itemSelected);
        }
    }

    @Override
    public void onTaskMarkedCompleted(FeatureEnum feature) {
        TaskAdapterItem taskAdapterItem = getTaskAdapterItem(feature);
        if (taskAdapterItem != null) {
            sendTaskCompleteRequest(taskAdapterItem);
        }
    }

    @Override
    public void onTaskActionSelected(TasksNavigationListener listener, FeatureEnum feature) {
        TaskAdapterItem taskAdapterItem = getTaskAdapterItem(feature);
        if (taskAdapterItem == null) {
            return;
        }

        // The completion request goes out before navigating, and only for tasks not yet completed,
        // so opening a finished task again sends nothing.
        if (!taskAdapterItem.getTaskItem().isCompleted()) {
            sendTaskCompleteRequest(taskAdapterItem);
        }

        //These features have a dedicated block of code for handling the action.
        //Other features have a generic way of handling the action.
        switch (feature) {
            case REVIEW_USER_CODES_AND_LOGINS:
                launchWebView(listener, WebViewItemEnum.USERS_MANAGEMENT, taskAdapterItem);
                break;
            case VERIFY_LOGIN_SECURITY:
                launchWebView(listener, WebViewItemEnum.LOGIN_INFORMATION, taskAdapterItem);
                break;
            case REVIEW_NOTIFICATIONS:
                listener.launchNotificationsFragment();
                break;
            case REVIEW_VIDEO_AND_RECORDING_RULES:
                launchWebView(listener, WebViewItemEnum.VIDEO_RULES, taskAdapterItem);
                break;
            case SETUP_SCENES:
                listener.launchScenesFragment();
                break;
            default:
                // Features without a dedicated case fall back to the web view stored on the task;
                // NOT_SET means there is nowhere to go, and only an error is logged.
                WebViewItemEnum webViewEnum = taskAdapterItem.getTaskItem().getWebView();
                if (webViewEnum != WebViewItemEnum.NOT_SET) {
                    launchWebView(listener, webViewEnum, taskAdapterItem);
                } else {
                    BaseLogger.e("Unknown action for feature enum in tasks list: " + feature.getValue());
                }
        }
    }

    private void launchWebView(TasksNavigationListener listener, WebViewItemEnum webViewEnum, TaskAdapterItem taskAdapterItem) {
        listener.launchEmberWebViewFragment(webViewEnum, taskAdapterItem.getTaskItem().getMessageHeader());
    }

    /**
     * Subclasses may override this method to supply their own TasksClient.
     */
    @Override
    public C createClient() {
        // The cast to C is unchecked, so a subclass whose client type is not a supertype of
        // TasksClientImpl must override this.
        return (C) new TasksClientImpl(mAlarmApplication, mRequestProcessor, this);
    }

    protected void buildTaskAdapterItemsList(List<TaskItem> taskItemsToDisplay, FeatureEnum featureInProgress) {
        mTaskAdapterItemsList.clear();
        for (TaskItem task: taskItemsToDisplay) {
            // Features are compared by identity; for example, with featureInProgress SETUP_SCENES
            // only the row for that feature starts in progress, and a null featureInProgress flags
            // none unless a task has a null feature.
            mTaskAdapterItemsList.add(new TaskAdapterItem(task, featureInProgress == task.getFeature()));
        }
    }

    private TaskAdapterItem getTaskAdapterItem(FeatureEnum feature) {
        TaskAdapterItem adapterItem = null;

        for (TaskAdapterItem item : mTaskAdapterItemsList) {
            // Returns the first match in list order, or null when no row has the feature.
            if (item.getTaskItem().getFeature() == feature) {
                adapterItem = item;
                break;
            }
        }
        return adapterItem;
    }

    private void sendTaskCompleteRequest(TaskAdapterItem taskAdapterItem) {

        // The row is flagged before the request, so the view shows progress while it runs.
        taskAdapterItem.setInProgress(true);

        //completableTaskAdapterItem is set before the request is sent, so that a response
        //delivered to onUpdate() during the request clears it again.
        if (getView() != null) {
            getView().updateTaskItem(taskAdapterItem, null);
        } else {
            completableTaskAdapterItem = taskAdapterItem;
        }

        // Without a client the row stays flagged in progress and no request is sent.
        if (getClient() != null) {
            getClient().doSetTaskCompletedRequest(taskAdapterItem.getTaskItem().getFeature());
        }
    }

    protected abstract void handleGetTasksResponse(GetTasksResponse response, FeatureEnum featureCompletedRemotely);

    protected PresenterMailboxDelegate<FeatureEnum> buildTaskInProgressDelegate() {
        //Note that this assumes 1 task can be in progress at a time
        for (TaskAdapterItem taskAdapterItem : mTaskAdapterItemsList) {
            if (taskAdapterItem.getInProgress()) {
                // Returns a delegate for the first in-progress row only; null when no row is in
                // progress.
                return createMailboxDelegate("TASK_FEATURE_IN_PROGRESS", taskAdapterItem.getTaskItem().getFeature());
            }
        }
        return null;
    }

    protected FeatureEnum getTaskFeatureInProgress(PresenterMailboxDelegate<FeatureEnum> inProgressDelegate) {
        // A null delegate yields null, which buildTaskAdapterItemsList treats as no feature in
        // progress.
        if (inProgressDelegate != null)
            return inProgressDelegate.takeMailboxItem(PresenterCache.getInstance());
        return null;
    }
}
