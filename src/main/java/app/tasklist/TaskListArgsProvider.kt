/*
 * Gives the ActionSheetLauncher for TaskListSyncService an empty Bundle, so no arguments are
 * passed on.
 */
package app.tasklist

import android.os.Bundle
import app.actionsheet.ActionSheetLauncher
import app.core2.AlarmAppContract
import tasklist.TaskListSyncService

class TaskListArgsProvider(application: AlarmAppContract) : ActionSheetLauncher<TaskListSyncService>(application) {
    override fun createArguments(): Bundle {
        return Bundle()
    }
}
