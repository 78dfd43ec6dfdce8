/*
 * Feeds a RecyclerView a mixed list of date headers, notes and a clickable button row, each drawn
 * by its own view holder. ListAdapter diffs each submitted list with DiffCallback off the main
 * thread. getItemViewType then picks a type code from the item's class, and onCreateViewHolder
 * inflates the matching binding for that code. onBindViewHolder hands the item, or the stored
 * click listener, to that holder.
 */
package app.timeline.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.pelrerel.timeline.SafetyTimelineExamples
import app.timeline.model.DateModel
import app.timeline.model.ListItem
import app.timeline.model.NoteModel
import app.ui.binding.NoteItemBinding
import app.ui.binding2.SafetyLoadMoreBinding
import app.ui.binding2.TimelineDateItemBinding
import compat.ContextColors

class TimelineAdapter : ListAdapter<ListItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * These view type codes are shared by getItemViewType and onCreateViewHolder. Any ListItem
     * that is neither a NoteModel nor a DateModel becomes TYPE_BUTTON, so both `when` blocks must
     * stay in step.
     */
    companion object {
        private const val TYPE_DATE = 1
        private const val TYPE_NOTE = 2
        private const val TYPE_BUTTON = 3
    }
    /**
     * Defaults to a no-op, so a button row bound before setClickListener is called does nothing
     * when tapped.
     */
    private var clickListener: () -> Unit = {}

    /**
     * Only rows bound after this call get the new function. bindListener captures the value it is
     * given, so visible button rows keep the old listener until they are rebound.
     */
    fun setClickListener(clickListener: () -> Unit) {
        this.clickListener = clickListener
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is NoteModel -> TYPE_NOTE
            is DateModel -> TYPE_DATE
            else -> TYPE_BUTTON
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts hold only because each holder was created for the view type that
        // getItemViewType derived from the item's class at this position.
        when (holder) {
            is DateViewHolder -> holder.bindDate(item as DateModel)
            is NoteViewHolder -> holder.bindNote(item as NoteModel)
            is ButtonViewHolder -> holder.bindListener(clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NOTE -> NoteViewHolder(
                NoteItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            TYPE_DATE -> DateViewHolder(
                TimelineDateItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            else -> ButtonViewHolder(
                SafetyLoadMoreBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }


    class NoteViewHolder(private val binding: NoteItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindNote(note: NoteModel) {
            binding.date.apply {
                text = SafetyTimelineExamples.formatTime(note.timestamp)
                setTextColor(ContextColors.resolveColor(itemView.context, note.colorRes))
            }
            binding.description.apply {
                text = note.message
                setTextColor(ContextColors.resolveColor(itemView.context, note.colorRes))
            }
            // The background and the icon visibility are set on every bind, in both branches, so a
            // recycled view never keeps the previous note's state.
            binding.root.setBackgroundResource(note.backgroundResId)
            binding.markedAsImportantIcon.apply {
                visibility = if (note.isImportant) View.VISIBLE else View.GONE
            }
        }
    }

    class DateViewHolder(private val binding: TimelineDateItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bindDate(date: DateModel) {
            binding.date.apply {
                text = date.timestamp
                setTextColor(ContextColors.resolveColor(itemView.context, date.colorRes))
            }
        }
    }

    class ButtonViewHolder(private val binding: SafetyLoadMoreBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bindListener(listener: () -> Unit) {
            binding.root.setOnClickListener {
                listener()
            }
        }
    }

    /**
     * Rows count as the same item when their ids match, so an edited note updates in place.
     * `equals` on ListItem then decides whether that row is rebound.
     */
    private class DiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem == newItem
        }
    }

}
