/*
 * Maps view ids from a SamsungRemoteBinding to SamsungRemoteButton name and key-code pairs, in one
 * map kept for the life of the process. Several views share a key: three Return buttons, three
 * Home buttons, and two each for volume up and volume down, so distinct ids map to equal values.
 */
package app.analytics

import app.databinding.SamsungRemoteBinding

object RemoteKeyMap {

    private val keyMap = HashMap<Int, SamsungRemoteButton>()
    fun buildKeyMap(binding: SamsungRemoteBinding): HashMap<Int, SamsungRemoteButton> {
        // The map is filled only on the first call. Later calls return the same mutable map
        // unchanged and ignore the binding passed in, so ids from a newly inflated layout are
        // never added.
        if (keyMap.isEmpty()) {
            with(keyMap) {
                put(binding.btnOk.id, SamsungRemoteButton("OK", "KEY_ENTER"))
                put(binding.btnReturn.id, SamsungRemoteButton("Return", "KEY_RETURN"))
                put(binding.btnReturn2.id, SamsungRemoteButton("Return", "KEY_RETURN"))
                put(binding.btnReturn3.id, SamsungRemoteButton("Return", "KEY_RETURN"))
                put(binding.btnHome3.id, SamsungRemoteButton("Home", "KEY_HOME"))
                put(binding.btnHome2.id, SamsungRemoteButton("Home", "KEY_HOME"))
                put(binding.btnHome.id, SamsungRemoteButton("Home", "KEY_HOME"))
                put(binding.btnLeft.id, SamsungRemoteButton("Left", "KEY_LEFT"))
                put(binding.btnRight.id, SamsungRemoteButton("Right", "KEY_RIGHT"))
                put(binding.btnUp.id, SamsungRemoteButton("Up", "KEY_UP"))
                put(binding.btnDown.id, SamsungRemoteButton("Down", "KEY_DOWN"))
                put(binding.btnVolumeUp.id, SamsungRemoteButton("VolumUp", "KEY_VOLUP"))
                put(binding.btnVolumeUp2.id, SamsungRemoteButton("VolumUp", "KEY_VOLUP"))
                put(binding.btnVolumeDown.id, SamsungRemoteButton("VolumDown", "KEY_VOLDOWN"))
                put(binding.btnVolumeDown2.id, SamsungRemoteButton("VolumDown", "KEY_VOLDOWN"))
                put(binding.btnChannelUp.id, SamsungRemoteButton("ChannelUp", "KEY_CHUP"))
                put(binding.btnChannelDown.id, SamsungRemoteButton("ChannelDown", "KEY_CHDOWN"))
                // The mute button's label is UnMute while its key code is KEY_MUTE, so code
                // matching on btnName must use UnMute.
                put(binding.btnMute.id, SamsungRemoteButton("UnMute", "KEY_MUTE"))
                put(binding.btnPlay.id, SamsungRemoteButton("Play", "KEY_PLAY"))
                put(binding.btnFastForward.id, SamsungRemoteButton("FastForward", "KEY_FF"))
                put(binding.btnRewind.id, SamsungRemoteButton("Rewind", "KEY_REWIND"))
                put(binding.btnPrevious.id, SamsungRemoteButton("prev", "KEY_PREV"))
                put(binding.btnNext.id, SamsungRemoteButton("next", "KEY_NEXT"))
                put(binding.btnPower.id, SamsungRemoteButton("Power", "KEY_POWER"))
            }
        }
        return keyMap
    }
}
