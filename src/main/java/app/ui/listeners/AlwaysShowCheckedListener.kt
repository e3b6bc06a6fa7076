package app.ui.listeners

import android.widget.CompoundButton
import com.renbeto.universal.tv.remote.all.ui.ShowNewTutorialActivity

/**
 * The tutorial's "show every time" switch: keeps its state in the showTutorialAlways preference.
 */
class AlwaysShowCheckedListener(private val activity: ShowNewTutorialActivity) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.sharedPref.prefs.edit().putBoolean("showTutorialAlways", isChecked).apply()
    }
}
