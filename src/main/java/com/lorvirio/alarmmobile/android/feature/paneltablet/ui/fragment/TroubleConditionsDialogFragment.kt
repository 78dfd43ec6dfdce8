/*
 * Defines a trouble-items dialog whose body is the dialog_trouble_conditions layout, with a
 * factory that builds its arguments from the base recyclable-items arguments plus a title string
 * and a positive-button label.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment

import android.view.View
import android.view.ViewGroup

import app.resources2.LayoutIds
import app.resources2.StringResources

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.BaseRecyclableItemsDialogFragment
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.TroubleItemsDialogFragment
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment

@Suppress("UNUSED")
internal class TroubleConditionsDialogFragment : TroubleItemsDialogFragment() {

    /**
     * Returns 0 rather than a string resource; the title is passed instead as the "title_string"
     * argument in newInstance.
     */
    override fun getTitleResId() = 0

    override fun inflateContent(parent: ViewGroup): View {
        return layoutInflater.inflate(LayoutIds.dialog_trouble_conditions,
            parent, false)
    }

    companion object Factory {
        fun newInstance(
            targetActivityTag: String,
            requestCode: Int,
            title: String
        ): TroubleConditionsDialogFragment {
            return TroubleConditionsDialogFragment().apply {
                arguments =
                    BaseRecyclableItemsDialogFragment.newArguments(targetActivityTag, requestCode).apply {
                        putString("title_string", title)
                        // Stores the generic negative cancel-button string resource under the
                        // positive-button key.
                        putInt(
                            BaseAlarmDialogFragment.positiveButtonKey,
                            StringResources.generic_dialog_cancel_button_negative)
                    }
            }
        }
    }

}
