/*
 * A dialog click listener closes the dialog, then asks the connected device to open an app store
 * page, reporting the result through LaunchListener; with no device or no Launcher capability,
 * nothing is launched.
 */
package app.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import app.casting.LaunchListener
import com.connectsdk.service.capability.Launcher
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager

class LaunchAppStoreListener(val activity: AppCompatActivity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
        // Opens the app's page in the connected TV's app store.
        StreamingManager.connectedDevice?.getCapability(Launcher::class.java)?.launchAppStore("YOUR_APP_STORE_ID", LaunchListener(activity))
    }
}
