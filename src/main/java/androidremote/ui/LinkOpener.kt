package androidremote.ui

import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity

private class LinkOpener(private val activity: AndroidRemoteActivity, private val link: String) : () -> Unit {
    override fun invoke() {
        // Sends the link as typed text and does nothing when keys is null.
        activity.viewModel.remoteRepository.keys?.commitPlainText(link)
    }
}
