/*
 * Shows task rows in a RecyclerView and passes a tapped row's task to an optional listener. The
 * owner swaps the whole list with setTaskAdapterItems or signals one item's change with
 * updateTask. Binding hands each item to its holder, which keeps the item for the click handler.
 * The holder then sets the row's widgets from the item's in-progress, completed and high-priority
 * flags.
 */
package com.lorvirio.alarmmobile.android.feature.tasks.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.tasks.businessobject.TaskAdapterItem
import com.lorvirio.alarmmobile.model.tasklist.businessobject.TaskItem

class TasksRecyclerViewAdapter(val taskItemClickListener: TaskItemClickListener?) : RecyclerView.Adapter<TasksRecyclerViewAdapter.TasksViewHolder>() {
    private var taskAdapterItems = ArrayList<TaskAdapterItem>()

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row.
     */
    fun setTaskAdapterItems(value: ArrayList<TaskAdapterItem>) {
        taskAdapterItems = value
        notifyDataSetChanged()
    }

    /**
     * The item must already be in the current list, because its position comes from indexOf by
     * equality. A non-null nullableInt is taken as the old position: for example, 5 with the item
     * now at index 0 reports a move from 5 to 0, then redraws row 0.
     */
    fun updateTask(taskAdapterItem: TaskAdapterItem, nullableInt: Int? = null) {
        val position = taskAdapterItems.indexOf(taskAdapterItem)
        if (nullableInt != null) {
            notifyItemMoved(nullableInt, position)
        }

        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TasksViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.task_item_row, parent, false)
        return TasksViewHolder(view)
    }

    override fun getItemCount(): Int {
        return taskAdapterItems.size
    }

    /**
     * Row ids come from the wrapped task's hash code, widened to Long.
     */
    override fun getItemId(position: Int): Long {
        return taskAdapterItems[position].taskItem.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: TasksViewHolder, position: Int) {
        val taskAdapterItem = taskAdapterItems[position]
        holder.update(taskAdapterItem)
    }

    inner class TasksViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var taskAdapterItem: TaskAdapterItem
        private val taskDescription: TextView = itemView.findViewById(R.id.task_row_description)
        private val highPriorityGlyph: ImageView = itemView.findViewById(R.id.task_row_high_priority_glyph)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.task_row_progress_bar)
        private val completedGlyph: ImageView = itemView.findViewById(R.id.task_row_completed_glyph)
        private val doneText: TextView = itemView.findViewById(R.id.task_row_done_text)

        /**
         * The handler reads taskAdapterItem at tap time, so it reports the item bound last. A tap
         * before any update would hit the uninitialized lateinit field.
         */
        init {
            itemView.setOnClickListener {
                taskItemClickListener?.onTaskItemClicked(taskAdapterItem.taskItem)
            }
        }

        fun update(item: TaskAdapterItem) {
            taskAdapterItem = item
            taskDescription.text = item.taskItem.messageHeader
            // Each branch sets every widget's visibility, so a recycled row keeps nothing from its
            // previous item.
            if (item.inProgress) {
                itemView.isClickable = false
                progressBar.visibility = View.VISIBLE
                highPriorityGlyph.visibility = View.GONE
                completedGlyph.visibility = View.GONE
                doneText.visibility = View.GONE
            } else {
                itemView.isClickable = true
                progressBar.visibility = View.GONE
                if (item.taskItem.isCompleted) {
                    doneText.visibility = View.VISIBLE
                    completedGlyph.visibility = View.VISIBLE
                    highPriorityGlyph.visibility = View.GONE
                } else {
                    doneText.visibility = View.GONE
                    completedGlyph.visibility = View.GONE
                    highPriorityGlyph.visibility = if (item.taskItem.isHighPriority) View.VISIBLE else View.GONE
                }
            }
        }
    }

    interface TaskItemClickListener {
        fun onTaskItemClicked(taskItem: TaskItem)
    }
}
