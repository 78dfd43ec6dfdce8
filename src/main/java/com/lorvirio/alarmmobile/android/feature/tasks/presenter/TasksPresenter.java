package com.lorvirio.alarmmobile.android.feature.tasks.presenter;

import com.lorvirio.alarmmobile.android.feature.tasks.businessobject.FeatureEnum;
import com.lorvirio.alarmmobile.model.tasklist.businessobject.TaskItem;
import com.lorvirio.alarmmobile.android.feature.tasks.client.TasksClient;
import com.lorvirio.alarmmobile.android.feature.tasks.ui.view.TasksNavigationListener;
import com.lorvirio.alarmmobile.android.feature.tasks.ui.view.TasksView;
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenter;

/**
 * Base Tasks Presenter Interface
 */
public interface TasksPresenter<V extends TasksView, C extends TasksClient> extends AlarmPresenter<V, C> {

    /**
     * Call to display the task item dialog in the view if the view is attached
     *
     * @param itemSelected Item selected to display
     */
    void onTaskItemSelected(TaskItem itemSelected);

    /**
     * Action sent when a task has been marked completed
     */
    void onTaskMarkedCompleted(FeatureEnum feature);

    /**
     * Handles Task Action clicked and redirects to the matching screen
     *
     * @param listener  Tasks navigation listener to handle launching new screens
     */
    void onTaskActionSelected(TasksNavigationListener listener, FeatureEnum feature);
}
