/*
 * Builds Crashlytics process-detail records for the processes that share this app's UID, and for
 * the current process. getCurrentProcessInfo calls getSameUidProcesses and picks the entry whose
 * pid matches this process. When no entry matches, it builds one through buildProcessInfo, with
 * the name read from the platform, importance 0 and the default flag false.
 */
package app.crashlytics.internal

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails as ProcessInfo

object ProcessUtils {

    /** Enumerates processes which are in the same UID as our own. */
    fun getSameUidProcesses(context: Context): List<ProcessInfo> {
        val myUid = context.applicationInfo.uid
        val myProcessName = context.applicationInfo.processName

        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list gives an empty list, so the caller gets
        // no entries instead of an exception.
        val processes = manager?.runningAppProcesses ?: emptyList()

        return processes.filterNotNull()
            .filter { it.uid == myUid }
            .map { aprocess ->
                ProcessInfo.builder()
                    .setProcessName(aprocess.processName)
                    .setPid(aprocess.pid)
                    .setImportance(aprocess.importance)
                    .setDefaultProcess(aprocess.processName == myProcessName)
                    .build()
            }
    }

    fun getCurrentProcessInfo(context: Context): ProcessInfo {
        val pid = Process.myPid()
        val all = getSameUidProcesses(context)

        // The fallback runs whenever the running-process list lacks this pid, including when that
        // list came back empty.
        return all.firstOrNull { it.pid == pid }
            ?: buildProcessInfo(processName = getCurrentProcessName(), pid = pid)
    }

    fun buildProcessInfo(
        processName: String,
        pid: Int,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): ProcessInfo =
        ProcessInfo.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isDefaultProcess)
            .build()

    /**
     * Returns an empty string below API 28, and also on API 28 to 32 when the platform reports a
     * null name.
     */
    private fun getCurrentProcessName(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return Process.myProcessName()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName() ?: ""
        }

        return ""
    }
}
