/*
 * Button styled as a default button, labelled with the generic cancel string, whose click handler
 * is built around the given commissioning error view.
 */
package feature.matter.commissioning

import app.res.StringRes
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.BaseDeviceCommissioningErrorView
import java.lang.ref.WeakReference

class CancelButton(currentView: BaseDeviceCommissioningErrorView) : DefaultButton2(
    textId = StringRes.generic_dialog_cancel,
    listener = { view ->
        val viewRef = WeakReference(currentView)
        viewRef.get()?.wizard?.currentState
    }
)
