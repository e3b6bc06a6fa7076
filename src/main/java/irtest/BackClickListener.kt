package irtest

import android.content.Intent
import android.view.View
import com.renbeto.universal.tv.remote.all.ui.activities.ir_remote_activity.IrRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_test_activity.IrTvTestActivity

/**
 * The IR test's "it works" button: opens the IR remote with the code set on screen, which keeps it
 * as a saved TV, and leaves the test.
 */
class BackClickListener(private val activity: IrTvTestActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val codeSet = activity.codeSets.getOrNull(activity.currentIndex - 1) ?: return
        activity.startActivity(
            Intent(activity.activity, IrRemoteActivity::class.java).putExtra("key_ir_brand_name", codeSet)
        )
        activity.finish()
    }
}
