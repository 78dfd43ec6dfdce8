/*
 * Renders car-document issue rows for a delegating list adapter. createViewHolder inflates the
 * shared item layout, and bind hands each model to a DocumentViewHolder, which fills in the
 * description, a tinted document icon and the formatted expiry date. The two comparison overrides
 * give identity by id and content by full equality. A tap reports the document id to the
 * constructor callback.
 */
package app.branovo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.elratro.IssuePresentable.DatedIssuePresentable
import app.cars2.CarFormatter
import compat.ContextColors
import app.ui.binding2.ElraTroItemBinding
import app.res.ColorRes
import app.resources2.DrawableResources
import app.ui.setSelectableBackground
import app.util4.DateUtils2
import app.util4.setDrawableTint

/**
 * Document rows reuse the ElraTroItemBinding layout. Clicks pass only the documentId, not the
 * whole item.
 */
class ElraTroDocumentAdapter(
    private val onIssueItemClick: (Long) -> Unit
) : AdapterDelegate<DatedIssuePresentable.CarDocumentIssuePresentable, ElraTroDocumentAdapter.DocumentViewHolder>(DatedIssuePresentable.CarDocumentIssuePresentable::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ElraTroItemBinding.inflate(inflater, parent, false)
        return DocumentViewHolder(binding)
    }

    override fun areContentsTheSame(
        oldItem: DatedIssuePresentable.CarDocumentIssuePresentable,
        newItem: DatedIssuePresentable.CarDocumentIssuePresentable
    ): Boolean {
        // Any change in any property of the presentable counts as changed content, so the row is
        // rebound.
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: DatedIssuePresentable.CarDocumentIssuePresentable,
        newItem: DatedIssuePresentable.CarDocumentIssuePresentable
    ): Boolean {
        // Rows with the same id are treated as the same row even if their description or date
        // changed. The equality check above then decides whether that row rebinds.
        return oldItem.id == newItem.id
    }

    override fun bind(model: DatedIssuePresentable.CarDocumentIssuePresentable, viewHolder: DocumentViewHolder) {
        viewHolder.bind(model)
    }

    inner class DocumentViewHolder(private val binding: ElraTroItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DatedIssuePresentable.CarDocumentIssuePresentable) {
            val documentIssueItem = item.issueItem
            val issueDescription = documentIssueItem.issueDescription
            val documentId = documentIssueItem.documentId
            // This raw UTC string is parsed with parseGmtXmlDate and then formatted for display
            // below. Its accepted format is whatever DateUtils2 requires.
            val expirationDateUtc = documentIssueItem.expirationDateUtc
            val context = binding.root.context

            binding.apply {
                binding.issueDescription.text = issueDescription
                issueIcon.apply {
                    setImageDrawable(ContextColors.getDrawable(context, DrawableResources.icn_document))
                    setDrawableTint(ContextColors.getColor(context, ColorRes.card_text_color))
                }
                binding.issueDetails.apply {
                    // Visibility is set on every bind, so a reused holder never keeps a hidden
                    // state. Document rows always show a date.
                    visibility = View.VISIBLE
                    text =
                        CarFormatter.formatDateUtc(context, DateUtils2.parseGmtXmlDate(expirationDateUtc))
                }
                // Document rows always get the selectable background and the arrow. Item rows show
                // them only when they have error codes.
                binding.root.setSelectableBackground()
                arrow.visibility = View.VISIBLE
                // The listener is replaced on every bind, so a recycled holder reports the id
                // captured from its current item, not from an earlier one.
                root.setOnClickListener {
                    onIssueItemClick(documentId)
                }
            }
        }
    }
}
