package ii

import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import app.adapter.delegate.AdapterDelegate
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.auth.applinks.AppLinkPage as NavLinkPage
import kbmessage.KbMessage
import navigation.NavLinkListener

/**
 * Shows a knowledge base answer of the help assistant under its name ([userName]): each answer's text,
 * its link to an app page and its source, and the thumbs that rate the message. Until the service took
 * a rating, a thumb up sends it and a thumb down asks why first ([adapterListener]); a link opens its
 * page ([navLinkListener]).
 */
class ChatbotMessageDelegate(
    private val userName: String,
    private val adapterListener: ChatbotAdapterListener,
    private val navLinkListener: NavLinkListener
) : AdapterDelegate<KbMessage, ChatbotRowViewHolder>(KbMessage::class.java) {

    override fun createViewHolder(parent: ViewGroup) = ChatbotRowViewHolder(parent.context)

    override fun bindViewHolder(model: KbMessage, viewHolder: ChatbotRowViewHolder) {
        viewHolder.reset(userName)
        val context = viewHolder.itemView.context
        model.items.forEach { item ->
            viewHolder.addText(item.text.text)
            if (item.navLinkPage != NavLinkPage.UNKNOWN) {
                viewHolder.content.addView(Button(context).apply {
                    text = context.getString(item.navLinkPage.pageNameResourceId)
                    setOnClickListener { navLinkListener.onNavLinkClicked(item.navLinkPage) }
                })
            }
            if (item.sourceTitle.isNotEmpty()) {
                viewHolder.addText(item.sourceTitle)
            }
        }
        val thumbs = LinearLayout(context)
        val submitted = model.isFeedbackSubmitted()
        fun thumb(icon: Int, description: Int, selected: Boolean, onClick: (Int, List<String>) -> Unit) = thumbs.addView(ImageButton(context).apply {
            setImageResource(icon)
            contentDescription = context.getString(description)
            isEnabled = !submitted
            isSelected = selected
            setOnClickListener { onClick(model.id, model.interactionIds) }
        })
        thumb(R.drawable.icn_thumbs_up, R.string.chatbot_feedback_positive, model.feedback.isPositiveSelected(), adapterListener::submitFeedback)
        thumb(R.drawable.icn_thumbs_down, R.string.chatbot_feedback_negative, model.feedback.isNegativeSelected(), adapterListener::showNegativeFeedback)
        viewHolder.content.addView(thumbs)
    }

    override fun areItemsTheSame(oldItem: KbMessage, newItem: KbMessage) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: KbMessage, newItem: KbMessage) = oldItem === newItem
}
