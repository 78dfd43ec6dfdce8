package actionsheet

import android.os.Bundle
import app.actionsheet.ActionSheetLauncher
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract

/**
 * Opens the add-people action sheet (the caregiver card and the care recipients screen).
 */
class AddPeopleActionSheetLauncher(application: AlarmAppContract) : ActionSheetLauncher<LoginCommandHandler>(application) {
    override fun createArguments(): Bundle = Bundle()
}
