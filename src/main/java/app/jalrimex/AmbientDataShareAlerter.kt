/*
 * Shows a one-button dialog saying that ambient data share is turned off, hosted by either an
 * activity or a fragment. Both methods build the same dialog with a title, a message and a close
 * button. They differ only in the host passed to the builder and in the call that shows the
 * result.
 */
package app.jalrimex

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.resources2.R2.StringResources
import com.lorvirio.alarmmobile.android.activity.BaseActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew

class AmbientDataShareAlerter(
    private val multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
) {

    /**
     * Builds the dialog against the activity and shows it through the activity's own
     * fragment-dialog display.
     */
    fun showAmbientDataShareDialog(mainActivity: BaseActivity) {
        val dialog = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(
            mainActivity,
            18
        ).apply {
            setTitleResourceId(StringResources.ambient_data_share_turned_off_title)
            setMessageResourceId(StringResources.ambient_data_share_turned_off_message)
            setPositiveButtonResourceId(StringResources.close)
        }.build()
        mainActivity.showFragmentDialog(dialog)
    }

    /**
     * Shows the same dialog as showAmbientDataShareDialog but is hosted by a fragment, so keep the
     * two resource sets in step when changing either.
     */
    fun showAmbientDataShareDialogInFragment(fragment: AlarmFragment) {
        val dialog = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(
            fragment,
            18
        ).apply {
            setTitleResourceId(StringResources.ambient_data_share_turned_off_title)
            setMessageResourceId(StringResources.ambient_data_share_turned_off_message)
            setPositiveButtonResourceId(StringResources.close)
        }.build()
        fragment.showDialogFragment(dialog)
    }

    companion object
}
