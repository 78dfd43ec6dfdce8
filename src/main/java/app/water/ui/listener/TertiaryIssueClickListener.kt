package app.water.ui.listener

import android.view.View
import app.dialog.DialogDismissListener
import com.lorvirio.alarmmobile.android.feature.water.presentable.WaterIssuePresentable
import com.lorvirio.alarmmobile.android.feature.water.ui.view.WaterIssuesDialogFragment

/**
 * The water usage chart's warning row: a click shows the selected bar's issues in the water issues
 * dialog, through the card's dialog displayer. The dialog only closes, so it reports to no target.
 */
class TertiaryIssueClickListener(
    private val dialogDisplayer: DialogDismissListener,
    private val issues: List<WaterIssuePresentable>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialogDisplayer.onDialogDismissed(WaterIssuesDialogFragment.newInstance("", 0, "", issues))
    }
}
