package app.ui.help

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renbeto.universal.tv.remote.all.R

/**
 * Help and support, opened from the devices picker's help button: how to get a TV found and
 * connected.
 */
class AppHelpActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_help)
        title = getString(R.string.devices_help)
    }
}
