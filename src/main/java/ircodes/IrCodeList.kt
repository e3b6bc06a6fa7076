package ircodes

import android.util.SparseArray
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.RemoteApp

/**
 * The IR code sets the IR screens send, read from the data file res/raw/ir_codes.txt (its format
 * is described at its top). A set is looked up by the name the screens use for it.
 */
object IrCodeList {
    /** Each key of the data file, by the id of the IR remote button that sends it. */
    private val keyViews = mapOf(
        "POWER" to R.id.ir_power,
        "INPUT" to R.id.ir_input,
        "MUTE" to R.id.ir_mute,
        "VOL_UP" to R.id.ir_vol_up,
        "VOL_DOWN" to R.id.ir_vol_down,
        "CH_UP" to R.id.ir_ch_up,
        "CH_DOWN" to R.id.ir_ch_down,
        "UP" to R.id.ir_up,
        "DOWN" to R.id.ir_down,
        "LEFT" to R.id.ir_left,
        "RIGHT" to R.id.ir_right,
        "OK" to R.id.ir_ok,
        "BACK" to R.id.ir_back,
        "MENU" to R.id.ir_menu,
        "HOME" to R.id.ir_home,
        "EXIT" to R.id.ir_exit,
        "INFO" to R.id.ir_info,
        "GUIDE" to R.id.ir_guide,
        "PLAY" to R.id.ir_play,
        "PAUSE" to R.id.ir_pause,
        "STOP" to R.id.ir_stop,
        "REWIND" to R.id.ir_rewind,
        "FORWARD" to R.id.ir_forward,
        "SETTINGS" to R.id.ir_settings
    )

    /**
     * The codes of one set, by button id; empty when the data file has no such set. Reads the
     * file, so callers run it off the main thread.
     */
    fun getCodes(codeSet: String): SparseArray<Any?> {
        val codes = SparseArray<Any?>()
        val resources = RemoteApp.instance?.resources ?: return codes
        resources.openRawResource(R.raw.ir_codes).bufferedReader().useLines { lines ->
            for (line in lines) {
                if (line.isBlank() || line.startsWith("#")) continue
                val fields = line.split('|')
                if (fields.size != 4 || !fields[0].equals(codeSet, ignoreCase = true)) continue
                val viewId = keyViews[fields[1]] ?: continue
                val pattern = fields[3].split(',').map { it.trim().toInt() }.toIntArray()
                codes.put(viewId, IrCode(fields[2].trim().toInt(), pattern))
            }
        }
        return codes
    }
}
