/*
 * Navigation contract for opening a web view screen chosen by ScreenId, with or without a specific
 * id. Either call may return null instead of an AlarmFragment.
 */
package navigation

import androidx.annotation.StringRes
import app.screen2.ScreenId
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

interface WebViewNavigator {
  fun openWebViewWithId(
    webViewUrlEnum: ScreenId,
    @StringRes titleResId: Int,
    specificId: String,
    showBackArrow: Boolean,
    sendBackResultsOnFinish: Boolean
  ): AlarmFragment?

  fun openWebView(
    webViewUrlEnum: ScreenId,
    @StringRes titleResId: Int,
    showBackArrow: Boolean,
    sendBackResultsOnFinish: Boolean
  ): AlarmFragment?
}
