/*
 * Launches an action sheet whose argument Bundle carries the listener tag and request code passed
 * in at construction.
 */
package arming.ui

import android.os.Bundle
import app.actionsheet.ActionSheetLauncher
import app.core2.AlarmAppContract
import app.controller.ViewCallbacks

class ResultScreen(
  application: AlarmAppContract,
  private val listenerTag: String,
  private val requestCode: Int
) : ActionSheetLauncher<ViewCallbacks>(application) {
  /**
   * Readers must look these values up under the same string keys.
   */
  override fun createArguments(): Bundle = Bundle().apply {
    putString("TARGET_FRAGMENT", listenerTag)
    putInt("REQUEST_CODE", requestCode)
  }
}
