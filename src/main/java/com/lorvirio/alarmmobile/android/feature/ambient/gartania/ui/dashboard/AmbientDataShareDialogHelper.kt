/*
 * Shows one informational dialog telling the user that data sharing is turned off, with a title, a
 * message and a single close button. It can be opened from either an activity or a fragment. The
 * two overloads differ only in which host builds and shows the dialog.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.dashboard

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew

class AmbientDataShareDialogHelper(private val multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager()) {

    fun showDialog(mainActivity: MainActivity) {
        mainActivity.showFragmentDialog(
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(mainActivity, 18)
                .title(R.string.ambient_data_share_turned_off_title)
                .message(R.string.ambient_data_share_turned_off_message)
                .positiveButton(R.string.close)
                .build()
        )
    }

    /**
     * Mirrors the activity overload, so any change to the title, message, button or the value
     * passed to the builder must be made in both.
     */
    fun showDialog(fragment : AlarmFragment) {
        fragment.showFragmentDialog(
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(fragment, 18)
                .title(R.string.ambient_data_share_turned_off_title)
                .message(R.string.ambient_data_share_turned_off_message)
                .positiveButton(R.string.close)
                .build()
        )
    }

    companion object {
    }
}
