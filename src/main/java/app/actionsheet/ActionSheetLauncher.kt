/*
 * Builds the fragment that shows an action-sheet presenter: a dialog on tablets and a sheet
 * otherwise. Subclasses supply the argument bundle. The launcher then writes the presenter's class
 * name into that bundle under a fixed key and passes the presenter and bundle to the chosen
 * fragment's factory.
 */
package app.actionsheet

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.res.BoolRes
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.ActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.actionsheet.view.ActionDialog
import com.lorvirio.alarmmobile.common.actionsheet.view.ActionSheet

abstract class ActionSheetLauncher<C : ViewCallbacks>(private val application: AlarmAppContract) {

    companion object {
        private const val PRESENTER_KEY = "PRESENTER_KEY"
    }

    fun createDialog(actionSheetPresenter: ActionSheetPresenter<*>): AppCompatDialogFragment {
        // The branch follows a boolean resource, so it depends on the device's resource
        // configuration.
        return if (application.context.getResources().getBoolean(BoolRes.isTablet)) {
            ActionDialog.Companion.newInstance(actionSheetPresenter, createArguments().apply {
                putString(PRESENTER_KEY, actionSheetPresenter.javaClass.name)
            })
        } else {
            ActionSheet.newInstance(actionSheetPresenter, createArguments().apply {
                putString(PRESENTER_KEY, actionSheetPresenter.javaClass.name)
            })
        }
    }

    /**
     * Called once on every createDialog call, and the returned bundle is then changed by adding
     * the presenter key.
     */
    protected abstract fun createArguments(): Bundle
}
