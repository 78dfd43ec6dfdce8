/*
 * Shows a single expand/collapse-all button on the first timeline header and hides it on every
 * other header. Binding sets the label from the presenter's state and installs a click listener.
 * The listener reloads the presenter's timeline and then relabels the same button, so the label
 * tracks presenter state after each click.
 */
package app.activityhistory.timeline

import android.content.Context
import android.view.View
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryTimelinePresenter
import com.lorvirio.alarmmobile.android.view.DefaultButton

/**
 * Class to manage showing and hiding the expand/collapse button of the activity history timeline.
 */
class ExpandButtonBinder {

    /**
     * The label is "collapse all" only when isTimelineEmpty() returns true; a false result or a
     * null presenter both fall to "expand all".
     */
    private fun updateExpandButtonText(expandButton: DefaultButton, context: Context, timelinePresenter: BaseActivityHistoryTimelinePresenter<*,*>?) {

        val text = when (timelinePresenter?.isTimelineEmpty()) {
            true -> context.getString(StringResources.activity_history_collapse_all)
            else -> context.getString(StringResources.activity_history_expand_all)
        }
        expandButton.text = text
    }

    companion object {

        private fun onExpandButtonClick(timelinePresenter: BaseActivityHistoryTimelinePresenter<*, *>, binder: ExpandButtonBinder, expandButton: DefaultButton, context: Context, view: View) {
            // Reload first so the relabel below reads the presenter state after the reload, not
            // before it.
            timelinePresenter.reloadTimeline()
            binder.updateExpandButtonText(expandButton, context, timelinePresenter)
        }
    }

    fun bindExpandButton(expandButton: DefaultButton, context: Context, isFirstHeader: Boolean, timelinePresenter: BaseActivityHistoryTimelinePresenter<*, *>) {
        // Binding runs for every header; only the first gets a visible button and a fresh
        // listener, which replaces any listener set on a previous bind.
        if(isFirstHeader){
            expandButton.visibility = View.VISIBLE
            updateExpandButtonText(expandButton = expandButton, context = context, timelinePresenter = timelinePresenter)

            expandButton.setOnClickListener {
                onExpandButtonClick(timelinePresenter = timelinePresenter,
                        binder = this,
                        expandButton = expandButton,
                        context = context,
                        view = it)
            }
        }
        else{
            // GONE rather than INVISIBLE so non-first headers keep no empty space where the button
            // would be.
            expandButton.visibility = View.GONE
        }
    }
}
