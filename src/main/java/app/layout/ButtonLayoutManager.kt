/*
 * Builds one highlightable button per available layout choice and keeps the on-screen highlight in
 * step with the layout stored in LayoutManagerState. The two-grid button is always created, while
 * the three-grid, combo and stacked buttons are created only when their views exist in the
 * binding. Each button has two listeners: PRIMARY first calls callback.onConfirm and then selects,
 * while RESTORE selects directly. Selecting logs an analytics event, clears every highlight,
 * highlights the chosen button, stores the layout and then runs that button's own callback.
 * reapplyCurrentLayout repeats only the highlight and analytics steps.
 */
package app.layout

import android.content.Context
import android.content.res.Configuration
import app.analytics4.VideoSection
import app.analytics5.PendoAnalytics
import app.dranora.ui.ActionButtonController
import app.dranora.ui.CameraActionType
import app.dranora.ui.CameraSelectionCallbacks
import app.ui.binding2.ViewModeSelectorBinding

class ButtonLayoutManager(binding: ViewModeSelectorBinding, private val callback: CameraSelectionCallbacks, isTabletLandscape:Boolean) {

    /**
     * Keys are the LayoutDisplay values chosen here, so reapplyCurrentLayout finds a button only
     * when the stored layout equals one of them; for example, a manager built in portrait has key
     * GRID_2_P and highlights nothing while GRID_2_L is stored.
     */
    private val layouts = buildMap {
        // Orientation is read once, at construction, so a later rotation needs a new manager to
        // switch between GRID_2_L and GRID_2_P.
        val gridTwoSelection = if (binding.root.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LayoutDisplay.GRID_2_L
        } else {
            LayoutDisplay.GRID_2_P
        }
        val gridTwoButton = ActionButtonController(binding.viewGridTwo, binding.viewGridTwoSelector).apply {
            // Inside apply, this is the controller being built, so the listener highlights its own
            // button.
            setListener(CameraActionType.PRIMARY) { selectWithNotice(this, gridTwoSelection, binding.root.context) { callback.onDismiss() } }
            setListener(CameraActionType.RESTORE) { selectLayout(this, gridTwoSelection, binding.root.context) { callback.onDismiss() } }
        }
        put(gridTwoSelection, gridTwoButton)

        // The binding may lack this view, and then the layout has no button and no map entry.
        if (binding.viewGridThree != null) {
            // The same three-grid button maps to GRID_3_TABLET_L or GRID_3, depending on the
            // constructor flag.
            val gridThreeSelection = if (isTabletLandscape) LayoutDisplay.GRID_3_TABLET_L else LayoutDisplay.GRID_3
            val gridThreeButton = ActionButtonController(binding.viewGridThree, binding.viewGridThreeSelector).apply {
                setListener(CameraActionType.PRIMARY) { selectWithNotice(this, gridThreeSelection, binding.root.context) { callback.onRetry() } }
                setListener(CameraActionType.RESTORE) { selectLayout(this, gridThreeSelection, binding.root.context) { callback.onRetry() } }
            }
            put(gridThreeSelection, gridThreeButton)
        }

        if (binding.viewCombo != null) {
            val comboSelection = LayoutDisplay.COMBO
            val comboButton = ActionButtonController(binding.viewCombo, binding.viewComboSelector).apply {
                setListener(CameraActionType.PRIMARY) { selectWithNotice(this, comboSelection, binding.root.context) { callback.onBack() } }
                setListener(CameraActionType.RESTORE) { selectLayout(this, comboSelection, binding.root.context) { callback.onBack() } }
            }
            put(comboSelection, comboButton)
        }

        if (binding.viewStacked != null) {
            val stackedSelection = LayoutDisplay.STACKED
            val stackedButton = ActionButtonController(binding.viewStacked, binding.viewStackedSelector).apply {
                setListener(CameraActionType.PRIMARY) { selectWithNotice(this, stackedSelection, binding.root.context) { callback.onCloseRequested() } }
                setListener(CameraActionType.RESTORE) { selectLayout(this, stackedSelection, binding.root.context) { callback.onCloseRequested() } }
            }
            put(stackedSelection, stackedButton)
        }
    }

    /**
     * Calls onConfirm before the layout is stored or the per-button callback runs.
     */
    private fun selectWithNotice(button: ActionButtonController, layoutDisplaySelection: LayoutDisplay, context: Context, buttonClickCallback: () -> Unit) {
        callback.onConfirm()
        selectLayout(button, layoutDisplaySelection, context, buttonClickCallback)
    }
    /**
     * Stores the layout before the callback runs, so the callback already reads the new selection
     * from LayoutManagerState.
     */
    private fun selectLayout(button: ActionButtonController, layoutDisplaySelection: LayoutDisplay, context: Context, buttonClickCallback: () -> Unit) {
        applySelection(button, layoutDisplaySelection)
        LayoutManagerState.setLayoutDisplay(layoutDisplaySelection, context)
        buttonClickCallback()
    }

    /**
     * Neither stores the layout nor runs any callback, but applySelection still sends the
     * analytics event again; it does nothing if the stored layout has no button here.
     */
    fun reapplyCurrentLayout() {
        layouts[LayoutManagerState.getCurrentLayout()]?.let {
            applySelection(it, LayoutManagerState.getCurrentLayout())
        }
    }

    /**
     * The event name comes from the selection's feature config, and the event is sent on every
     * selection and every reapply.
     */
    private fun applySelection(button: ActionButtonController, layoutDisplaySelection: LayoutDisplay) {
        PendoAnalytics.trackFeatureMenuEvent(VideoSection, LayoutDisplay.toFeatureConfig(layoutDisplaySelection).eventName)

        resetButtons()
        button.highlight()
    }

    /**
     * Unhighlights every button in the map, so only the one highlighted afterwards stays lit.
     */
    private fun resetButtons() {
        layouts.values.forEach { it.unhighlight() }
    }
}
