package com.lorvirio.alarmmobile.android.feature.actionsheet

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.ActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.actionsheet.view.ActionDialog
import com.lorvirio.alarmmobile.common.actionsheet.view.ActionSheet
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

/**
 * Determines which action sheet view to display to the user
 */
abstract class ActionSheetFactory<C : AlarmClient>(private val application: AlarmApplication) {

    /**
     * Retrieve an [AppCompatDialogFragment] which will be an [ActionSheet] for phones or an [ActionDialog] for tablets
     *
     * @param actionSheetPresenter the presenter supplied to the Dialog
     *
     * @return an ActionSheet or ActionDialog
     */
    fun getActionSheetDialog(actionSheetPresenter: ActionSheetPresenter<*>): AppCompatDialogFragment {
        // isTablet is read from resources on each call, so resource qualifiers decide the variant.
        // createBundle runs once, only in the chosen branch.
        return if (application.context.resources.getBoolean(R.bool.isTablet)) {
            ActionDialog.newInstance(actionSheetPresenter, createBundle())
        } else {
            ActionSheet.newInstance(actionSheetPresenter, createBundle() ?: Bundle())
        }
    }

    /**
     * Return a bundle which is passed to the Dialog on creation
     *
     * @return a bundle containing all supplied models
     */
    abstract fun createBundle(): Bundle?
}
