/*
 * Scene-editing row that shows arming buttons and arming-option check boxes inside the content
 * view provided by SceneRowViewHolder. At construction it maps each ArmingOption to its check box.
 * It makes visible only the disarm, stay and away buttons whose states appear in the given list,
 * and writes the supplied text onto the away button. The layout and id reach the base through the
 * two overrides, and the two setters adjust the bypass label and optional note afterwards.
 */
package app.scenes.ui

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import security.arming2.ArmingOption
import com.lorvirio.alarmmobile.android.feature.scenes.ui.SceneActionButtonResources
import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithValidArmingOptions
import app.ui.binding2.ArmingButtonsBinding2
import app.resources2.LayoutIds
import app.resources2.ViewIds
import arming.ArmingState
import app.util4.Logger2

class SceneEditSecurityViewHolder(view: LinearLayout, armAwayText: String, armingStateWithValidArmingOptionsList: List<ArmingStateWithValidArmingOptions>?, sceneActionButtonResources: SceneActionButtonResources) : SceneRowViewHolder(view, sceneActionButtonResources) {

    /**
     * This initializer runs after the base constructor and binds to the contentView the base
     * provides.
     */
    private val binding: ArmingButtonsBinding2 = ArmingButtonsBinding2.bind(contentView)

    lateinit var checkBoxes: HashMap<ArmingOption, CheckBox>

    init {
        // Each of the five options maps to its own check box, so a box can be found by its
        // ArmingOption.
        checkBoxes = hashMapOf(
            ArmingOption.SILENT_ARMING to binding.silentArmingCheckBox,
            ArmingOption.NO_ENTRY_DELAY to binding.noEntryDelayCheckBox,
            ArmingOption.BYPASS to binding.bypassCheckBox,
            ArmingOption.NIGHT_ARMING to binding.nightArmingCheckBox,
            ArmingOption.FORCE_ARM to binding.forceArmCheckBox
        )


        // A null list leaves every button at its layout visibility. A repeated state only sets the
        // same button visible again.
        if (armingStateWithValidArmingOptionsList != null) {
            for (states in armingStateWithValidArmingOptionsList) {
                // States other than the three handled are only logged at debug level, so no button
                // appears for them.
                when (states.armingState) {
                    ArmingState.DISARM -> binding.armingButtons.disarmButton.visibility = View.VISIBLE
                    ArmingState.ARM_STAY -> binding.armingButtons.armStayButton.visibility = View.VISIBLE
                    ArmingState.ARM_AWAY -> {
                        binding.armingButtons.armAwayButton.visibility = View.VISIBLE
                        binding.armingButtons.armAwayButtonText.text = armAwayText
                    }
                    else -> Logger2.logDebug("Encountered unrecognized ArmingStateEnum: " + states.armingState)
                }
            }
        }

    }

    override fun getInflatedId(): Int {
        return ViewIds.scenes_edit_security_layout
    }

    override fun getLayoutResource(): Int {
        return LayoutIds.scenes_edit_security_layout
    }

    /**
     * forceBypassOptionalText is a string resource id. The text is set even when show is false,
     * and GONE removes the note from the layout entirely.
     */
    fun setForceBypassOptionalText(forceBypassOptionalText: Int, show: Boolean) {
        with(binding.scenesBypassOptionalText) {
            setText(forceBypassOptionalText)
            visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * A null text leaves the bypass check box with an empty label.
     */
    fun setBypassLabel(text: String?) {
        binding.bypassCheckBox.text = text
    }

}
