package irtest

import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_test_activity.IrTvTestActivity
import ircodes.IrCode
import ircodes.IrCodeList

/**
 * The IR test's volume key, after its interstitial step: sends the volume-up code of the code set
 * on screen (currentIndex of size) through the IR blaster.
 */
class VolumeAdCallback(
    private val activity: IrTvTestActivity,
    private val size: Int,
    private val codeSets: List<String>
) : () -> Unit {
    override fun invoke() {
        val index = activity.currentIndex - 1
        if (index !in 0 until size) return
        val code = IrCodeList.getCodes(codeSets[index])[R.id.ir_vol_up] as IrCode? ?: return
        activity.consumerController.transmit(code)
    }
}
