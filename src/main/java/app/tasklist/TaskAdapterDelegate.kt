/*
 * Renders TaskItemHeader rows in a RecyclerView by hosting Compose content. createViewHolder makes
 * an empty ComposeView, and only bind gives it content, a TaskActionSheet for the header's task
 * item. Diffing treats headers as the same row by the task item's loginId and as unchanged only by
 * full equality.
 */
package app.tasklist

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.commonui.theme.setViewContentAndTheme
import app.tasklist.ui.TaskActionSheet
import com.lorvirio.alarmmobile.model.tasklist.businessobject.TaskItem
import taskitems.TaskItemHeader

class TaskAdapterDelegate : AdapterDelegate<TaskItemHeader, TaskAdapterDelegate.TaskViewHolder>(
    TaskItemHeader::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = ComposeView(context)
        return TaskViewHolder(view)
    }

    override fun areContentsTheSame(
        oldItem: TaskItemHeader,
        newItem: TaskItemHeader
    ): Boolean = oldItem == newItem

    /**
     * Two headers count as one row when their task items share a loginId. A changed header with
     * the same loginId then fails areContentsTheSame and is rebound in place.
     */
    override fun areItemsTheSame(
        oldItem: TaskItemHeader,
        newItem: TaskItemHeader
    ): Boolean = oldItem.taskItem.loginId == newItem.taskItem.loginId

    override fun bind(
        model: TaskItemHeader,
        viewHolder: TaskViewHolder
    ) = viewHolder.bind(model.taskItem)

    class TaskViewHolder(
        view: ComposeView
    ) : RecyclerView.ViewHolder(view) {

        // The cast holds because createViewHolder only builds holders around a ComposeView.
        fun bind(item: TaskItem) {
            (itemView as ComposeView).setViewContentAndTheme {
                TaskActionSheet(item)
            }
        }
    }
}
