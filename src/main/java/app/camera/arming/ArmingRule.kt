package app.camera.arming

import com.lorvirio.alarmmobile.android.feature.cyvolin.data.RvmArmingEvent

/**
 * One camera arming rule as the arming screen lists it: its camera, its arming state, its next
 * scheduled event and whether the user selected it.
 */
data class ArmingRule(
    val name: String,
    val id: String,
    val camera: String,
    val state: ArmingState,
    val nextLabel: RvmArmingEvent?,
    val isSelected: Boolean,
)
