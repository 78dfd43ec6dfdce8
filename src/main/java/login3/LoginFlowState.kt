/*
 * Holds two login UI flags, dialog visibility and login in progress, and runs the supplied
 * callback whenever either flag actually changes. The setters ignore writes that repeat the
 * current value, so the callback fires only on real transitions. reset clears both flags through
 * those setters.
 */
package login3

import androidx.compose.runtime.internal.StabilityInferred
import app.util4.Logger2

@StabilityInferred(parameters = 0)
class LoginFlowState(private val onStateChangedCallback: Runnable) {
    private var dialogVisible: Boolean = false
    private var loginInProgress: Boolean = false

    fun reset() : Unit {
        val loginWasInProgress = this.loginInProgress
        val dialogWasVisible = this.dialogVisible

        // The log line is written only when something was set, but callbacks come from the
        // setters. A reset from L=true, D=true runs the callback twice, one from L=true, D=false
        // runs it once, and one from false, false runs it zero times.
        if (loginWasInProgress || dialogWasVisible) {
            Logger2.logVerbose("LoginFlowState reset: (L=$loginWasInProgress, D=$dialogWasVisible) -> (L=false, D=false)")
        }

        this.setLoginInProgress(false)
        this.setDialogVisible(false)
    }

    val isDialogVisible : Boolean
        get() { return this.dialogVisible }

    fun setDialogVisible(value: Boolean) : Unit {
        if (value != dialogVisible) {
            Logger2.logVerbose("Dialog visibility changed from $dialogVisible to $value")
            this.dialogVisible = value
            // The callback runs after the field is updated, so a callback that reads
            // isDialogVisible sees the new value.
            onStateChangedCallback.run()
        }
    }

    val isLoginInProgress : Boolean
        get() { return this.loginInProgress }

    fun setLoginInProgress(value: Boolean) : Unit {
        if (value != this.loginInProgress) {
            Logger2.logVerbose("Login progress changed from $loginInProgress to $value")
            this.loginInProgress = value
            onStateChangedCallback.run()
        }
    }

    /**
     * True only while a login runs with no dialog shown. For example, L=true, D=false gives true,
     * and L=true, D=true gives false.
     */
    fun isLoginWithoutDialog() : Boolean { return this.loginInProgress && !this.dialogVisible }
}
