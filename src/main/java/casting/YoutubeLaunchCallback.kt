package casting

import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.LaunchSession
import logging.AppLogger

/**
 * Hears how the TV's YouTube channel launch went when a YouTube video is cast to a Roku
 * (StreamingManager.castMedia); the cast itself reports through its own launch listener.
 */
object YoutubeLaunchCallback : Launcher.AppLaunchListener {
    override fun onSuccess(`object`: LaunchSession?) {
        AppLogger.log("cvrr youtube channel launched ${`object`?.appId}")
    }

    override fun onError(error: ServiceCommandError?) {
        AppLogger.log("cvrr youtube channel launch failed ${error?.message}")
    }
}
