/*
 * Receives the result of an app launch: failures are only logged, while success schedules an
 * ActivityLauncher for the held activity on the main thread.
 */
package app.casting

import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.LaunchSession

import app.launch.ActivityLauncher

import logging.AppLogger

class LaunchListener(
    private val activity: AppCompatActivity
) : Launcher.AppLaunchListener {

    override fun onError(error: ServiceCommandError?) {
        AppLogger.log("cvrr error = ${error?.message}")
    }

    override fun onSuccess(`object`: LaunchSession?) {
        // Runs ActivityLauncher(activity, 3) on the main looper 1,100 ms after success is
        // reported.
        Handler(Looper.getMainLooper()).postDelayed(ActivityLauncher(activity,3), 1_100L)


    }

}
