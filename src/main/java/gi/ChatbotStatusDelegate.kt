package gi

import android.view.ViewGroup
import app.adapter.delegate.AdapterDelegate
import commands.CommandMessage
import ii.ChatbotRowViewHolder
import kbmessage.ChatbotMessageListener

/**
 * Shows a command answer of the help assistant under its name ([userName]): its text while the
 * commands wait, and each command's text, marked once the user confirmed it. A tap runs the commands
 * that wait (the [listener] asks the user to confirm their devices).
 */
class ChatbotStatusDelegate(private val userName: String, private val listener: ChatbotMessageListener) :
    AdapterDelegate<CommandMessage, ChatbotRowViewHolder>(CommandMessage::class.java) {

    override fun createViewHolder(parent: ViewGroup) = ChatbotRowViewHolder(parent.context)

    override fun bindViewHolder(model: CommandMessage, viewHolder: ChatbotRowViewHolder) {
        viewHolder.reset(userName)
        if (model.text.isNotEmpty()) {
            viewHolder.addText(model.text)
        }
        model.commands.forEach { command ->
            viewHolder.addText(if (command.isDone) "\u2713 " + command.prompt else command.prompt)
        }
        viewHolder.itemView.setOnClickListener {
            if (model.commands.any { !it.isDone }) listener.runMessageCommands(model.id)
        }
    }

    override fun areItemsTheSame(oldItem: CommandMessage, newItem: CommandMessage) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CommandMessage, newItem: CommandMessage) = oldItem === newItem
}
