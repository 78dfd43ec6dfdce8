/*
 * DiffUtil callback for participant login lists, matching entries by loginName.
 */
package garnenia

import androidx.recyclerview.widget.DiffUtil
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.EligibleTalsaRenParticipantLoginItem

class CaregiverParticipantDiffCallback(private val oldList: List<EligibleTalsaRenParticipantLoginItem>, private val newList: List<EligibleTalsaRenParticipantLoginItem>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].loginName == newList[newItemPosition].loginName
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Only loginEmail is compared, so a matched participant whose other fields change is still
     * reported unchanged and is not rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].loginEmail == newList[newItemPosition].loginEmail
    }

}
