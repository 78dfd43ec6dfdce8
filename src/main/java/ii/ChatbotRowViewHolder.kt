package ii

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the help assistant's conversation: the assistant's name above the message's own views,
 * which each bind puts into [content] anew.
 */
class ChatbotRowViewHolder(context: Context) : RecyclerView.ViewHolder(LinearLayout(context)) {
    val name = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }
    val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        (itemView as LinearLayout).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = (8 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(name)
            addView(content)
        }
    }

    /** Empties the content and shows the name. */
    fun reset(userName: String) {
        name.text = userName
        content.removeAllViews()
    }

    fun addText(text: CharSequence): TextView =
        TextView(itemView.context).apply { this.text = text }.also { content.addView(it) }
}
