/*
 * Describes app processes as Crashlytics ProcessDetails records. getSameUidProcesses asks
 * ActivityManager for running processes and keeps those sharing the app's uid, marking the one
 * named like the app's default process. getCurrentProcessInfo picks the entry matching this
 * process's pid, or builds one from the process name when none matches.
 */
package process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

internal object ProcessInfoHelper {
    /**
     * Shorthand for buildProcessInfo that always marks the process as not the default one.
     */
    fun createProcessInfo(processName: String, pid: Int, importance: Int): ProcessDetails {
        return buildProcessInfo(processName, pid, importance, false)
    }

    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): ProcessDetails {
        return ProcessDetails.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isDefaultProcess)
            .build()
    }

    fun getSameUidProcesses(context: Context): List<ProcessDetails> {
        val packageUid = context.applicationInfo.uid
        val packageDefaultProcessName = context.applicationInfo.processName
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list both lead to an empty list, and so to
        // an empty result.
        val processes = manager?.runningAppProcesses.orEmpty()
        return processes
            .filterNotNull()
            .filter { processTmp ->
                processTmp.uid == packageUid
            }.map { processTmp ->
                ProcessDetails.builder()
                    .setProcessName(processTmp.processName)
                    .setPid(processTmp.pid)
                    .setImportance(processTmp.importance)
                    .setDefaultProcess(processTmp.processName == packageDefaultProcessName)
                    .build()
            }
    }

    fun getCurrentProcessInfo(context: Context): ProcessDetails {
        val currentProcessPID = Process.myPid()
        // Fallback when the pid is not in the list: importance stays 0 and the default flag stays
        // false.
        val currentProcessInfo = getSameUidProcesses(context)
            .find { info: ProcessDetails ->
                info.pid == currentProcessPID
            } ?: buildProcessInfo(
            processName = getProcessName(),
            pid = currentProcessPID
        )
        return currentProcessInfo
    }

    private fun getProcessName(): String {
        // Above Tiramisu this uses Process.myProcessName; otherwise it uses
        // Application.getProcessName, with a null result turned into an empty string.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            Process.myProcessName()
        } else {
            Application.getProcessName() ?: ""
        }
    }
}
