/*
 * Persists one flag, whether the document intro screen was shown, in a private shared-preferences
 * file; it reads false until setIntroScreenShown writes true, and clearIntroScreenFlag removes it
 * again.
 */
package jalrerex

import android.content.Context

import app.prefs3.SharedPreferencesStore

class JalreRexPreferences (
    private val context: Context
) : SharedPreferencesStore(
    context.getSharedPreferences("HOME_DOCUMENT_PREFERENCE_KEY", Context.MODE_PRIVATE)
) {

    fun isIntroScreenShown(): Boolean {
        return getBoolean("HOME_DOCUMENT_INTRO_SCREEN", false)
    }

    fun clearIntroScreenFlag() {
        remove("HOME_DOCUMENT_INTRO_SCREEN")
    }

    fun setIntroScreenShown() {
        putBooleanWithCommit("HOME_DOCUMENT_INTRO_SCREEN", true, true)
    }

    companion object
}
