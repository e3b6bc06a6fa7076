/*
 * Failure callback that ignores the Exception it receives. Kind 0 passes the SplashActivity to
 * moveNextOnFailure, and any other kind hides the AndroidRemoteActivity's ad frame. A kind that
 * does not match the activity's real class makes the cast throw.
 */
package app.splash

import app.ads3.AdViewHelper
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.splash.SplashActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

class ActivityFailureHandler(private val activity: BaseActivity, private val kind: Int) :
    (Exception) -> Unit {

  override fun invoke(value: Exception) {
    when (kind) {
      0 -> SplashActivity.moveNextOnFailure(activity as SplashActivity)
      else -> AdViewHelper.hide((activity as AndroidRemoteActivity).binding.adFrame)
    }
  }
}
