/*
 * Closes the devices dialog, calls showConnectionLost and then sends OnResumeConnecting to the
 * view model.
 */
package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

import app.dialog.dismissAndroidDevicesDialog

internal class ResumeConnectingHandler(private val activity: AndroidRemoteActivity) {

    fun run() {
        activity.dismissAndroidDevicesDialog()
        activity.showConnectionLost(activity)
        activity.viewModel2.handleEvent(ConnectionState.OnResumeConnecting)
    }


}
