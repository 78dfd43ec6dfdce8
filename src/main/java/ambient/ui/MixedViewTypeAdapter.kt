/*
 * Shows one card per TalsaRenState. A state with a non-empty items list gets a feeling-history
 * card, and an empty one gets a date-range summary card. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the holder and
 * hands it to FeelingHistoryBinder.
 */
package ambient.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.family.TalsaRenState
import app.ui.binding2.CaregiverFeelingHistoryCardBinding
import app.ui.binding2.FeelingHistoryCardBinding
import ambient.charts.FeelingHistoryBinder
import viewholders.BaseViewHolder
import viewholders.FeelingStatusViewHolder
import viewholders.NoReportViewHolder

class MixedViewTypeAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter, so the caller must do that.
     */
    var items: List<TalsaRenState> = listOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {
        if (viewType == VIEW_TYPE_FEELING_STATUS) {
            return FeelingStatusViewHolder(
                FeelingHistoryCardBinding.inflate(
                    LayoutInflater.from(
                        parent.context,
                    ),
                    parent,
                    false,
                ),
            )
        }

        // Any view type other than VIEW_TYPE_FEELING_STATUS gets the summary card.
        return NoReportViewHolder(
            CaregiverFeelingHistoryCardBinding.inflate(
                LayoutInflater.from(
                    parent.context,
                ),
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
    ) {
        // itemViewType comes from getItemViewType when the holder was created, so each cast
        // matches the holder class built in onCreateViewHolder.
        if (holder.itemViewType == VIEW_TYPE_FEELING_STATUS) {
            FeelingHistoryBinder.bindFeelingHistory(holder as FeelingStatusViewHolder, items[position])
            return
        }

        FeelingHistoryBinder.bindDateRangeSummary(holder as NoReportViewHolder, items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * For example, a state with three items gives 0 (feeling status), and a state with none gives
     * 1 (summary).
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position].items.isEmpty()) {
            VIEW_TYPE_NO_REPORT_SUMMARY
        } else {
            VIEW_TYPE_FEELING_STATUS
        }

    companion object {
        const val VIEW_TYPE_FEELING_STATUS = 0
        const val VIEW_TYPE_NO_REPORT_SUMMARY = 1
    }
}
