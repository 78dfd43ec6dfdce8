package feature.matter.commissioning

import app.resources2.Strings
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.BaseDeviceCommissioningErrorView
import java.lang.ref.WeakReference

/**
 * Button styled as an action button with the restart label; a click calls onWizardCompleted on the
 * view's wizard when both the view and the wizard are non-null.
 */
class RestartButton(currentView: BaseDeviceCommissioningErrorView) : ActionButton2(
    textId = Strings.restart,
    listener = { view ->
        val viewRef = WeakReference(currentView)
        viewRef.get()?.wizard?.onWizardCompleted()
    }
)
