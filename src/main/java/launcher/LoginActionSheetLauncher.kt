/*
 * Launches the action sheet handled by LoginCommandHandler and gives it an empty argument Bundle,
 * because no extra data is passed.
 */
package launcher

import app.actionsheet.ActionSheetLauncher
import android.os.Bundle
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract

public class LoginActionSheetLauncher(application: AlarmAppContract) : ActionSheetLauncher<LoginCommandHandler>(application) {
    override fun createArguments(): Bundle {
        return Bundle()
    }
}
