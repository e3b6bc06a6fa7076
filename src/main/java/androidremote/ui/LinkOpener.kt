package androidremote.ui

import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity

internal class LinkOpener(private val activity: AndroidRemoteActivity, private val link: String) : () -> Unit {
    override fun invoke() {
        // Sends the link for the TV to open; the input connection drops it while no TV is connected.
        activity.viewModel2.androidConnectionRepository.inputConnection.commitPlainText(link)
    }
}
