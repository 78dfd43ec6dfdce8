/*
 * Adapter delegate that binds each TextMessage to a chatbot row, showing the given name above the
 * message text.
 */
package ji

import android.view.ViewGroup
import app.adapter.delegate.AdapterDelegate
import ii.ChatbotRowViewHolder
import textmessage.TextMessage

/**
 * Shows a text answer of the help assistant under its name ([userName]).
 */
class UserNameDelegate(private val userName: String) :
    AdapterDelegate<TextMessage, ChatbotRowViewHolder>(TextMessage::class.java) {

    /**
     * Each row is built in code with the parent's context, so no layout is inflated.
     */
    override fun createViewHolder(parent: ViewGroup) = ChatbotRowViewHolder(parent.context)

    override fun bindViewHolder(model: TextMessage, viewHolder: ChatbotRowViewHolder) {
        // Rows are recycled, so the reset clears the previous message's views first; without it,
        // texts would pile up in the row.
        viewHolder.reset(userName)
        viewHolder.addText(model.msg)
    }

    /**
     * Rows count as the same item when their ids match; their contents are compared with
     * TextMessage's equals.
     */
    override fun areItemsTheSame(oldItem: TextMessage, newItem: TextMessage) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TextMessage, newItem: TextMessage) = oldItem == newItem
}
