/*
 * Maps an integer code to one of two display-mode singletons, each marking a kind of login helper
 * content.
 */
package app.devicemode

import loginhelper.ForgotUsernameHelperContent
import loginhelper.LoginHelperContent
import loginhelper.NoLoginHelperContent

sealed class DisplayMode2 : LoginHelperContent {

  object OnMode : DisplayMode2(), ForgotUsernameHelperContent

  object FallbackMode : DisplayMode2(), NoLoginHelperContent

  companion object {
    fun fromCode(code: Int): DisplayMode2 {
      // Code 2 and any other unmatched code, such as 0, give FallbackMode.
      return when (code) {
        1 -> OnMode
        2 -> FallbackMode
        else -> FallbackMode
      }
    }
  }
}
