/*
 * Builds the stacked-button, cancelable dialog for one task. The task's header, description and
 * button label fill the dialog, its feature value goes in the extra arguments, and a cancel label
 * sits in the neutral slot.
 */
package com.lorvirio.alarmmobile.android.feature.tasks.ui.util

import android.os.Bundle

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.model.tasklist.businessobject.TaskItem
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import app.dialog.DialogListener

class TasksUtils {
    companion object {
        fun buildTaskItemDialog(
            listener: DialogListener,
            task: TaskItem
        ): AlarmDialogFragmentNew {
            val args = Bundle().apply {
                putInt("EXTRA_FEATURE_ENUM", task.feature.value)
            }
            val builder = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, 10018)
                .title(task.messageHeader)
                .message(task.messageDescription)
                .positiveButton(task.buttonLabel)
                .neutralButton(R.string.generic_dialog_cancel_button_negative)
                .cancelable(true)
                .extraArgs(args)
                .stackButtons(true)
            // A mark-complete button is added only for unfinished tasks, so completed tasks get
            // just the positive and neutral buttons.
            if (!task.isCompleted) {
                builder.negativeButton(R.string.task_dialog_mark_complete)
            }
            return builder.build() as AlarmDialogFragmentNew
        }
    }
}
