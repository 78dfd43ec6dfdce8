/*
 * Builds the text shown for a disarming bottom sheet item from a given duration. The duration
 * comes in as a parameter, not from the item's own disarmDuration; the item supplies only
 * disarmUntil. The when covers every enum entry, so adding an entry stops compiling until it gets
 * a branch.
 */
package app.camera.arming

import android.content.Context
import app.camera.arming.CyvoLinDuration.EIGHT_HR
import app.camera.arming.CyvoLinDuration.FOUR_HR
import app.camera.arming.CyvoLinDuration.ONE_DAY
import app.camera.arming.CyvoLinDuration.ONE_HR
import app.camera.arming.CyvoLinDuration.ONE_MIN
import app.camera.arming.CyvoLinDuration.RESUME
import app.camera.arming.CyvoLinDuration.THIRTY_MIN
import app.camera.arming.CyvoLinDuration.TURN_OFF
import app.resources2.StringResources

public fun CyvoLinBottomSheetItem.armingText(
  context: Context,
  duration: CyvoLinDuration
): String = when (duration) {
  // Timed options fill the option string with the duration's label and disarmUntil; the other
  // three have 0 as their label resource, so they use fixed strings instead.
  ONE_MIN, THIRTY_MIN, ONE_HR, FOUR_HR, EIGHT_HR -> {
    context.getString(
      StringResources.camera_arming_bottom_sheet_disarm_option,
      context.getString(duration.timeTextRes),
      disarmUntil
    )
  }

  ONE_DAY -> {
    context.getString(StringResources.camera_arming_bottom_sheet_disarm_one_day)
  }

  RESUME -> {
    context.getString(StringResources.camera_arming_bottom_sheet_resume_schedules)
  }

  TURN_OFF -> {
    context.getString(StringResources.camera_arming_bottom_sheet_turn_off_schedules)
  }
}
