/*
 * Completion callback whose kind picks the action. Kind 0 moves the SplashActivity to the next
 * screen, and any other kind hides the AndroidRemoteActivity's shimmer layout. A kind that does
 * not match the activity's real class makes the cast throw.
 */
package app.splash

import app.ads3.AdViewHelper
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.splash.SplashActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

class ActivityCompletion(private val activity: BaseActivity, private val kind: Int) : () -> Unit {

  override fun invoke() {
    when (kind) {
      0 -> (activity as SplashActivity).navigateToNextScreen()
      else -> AdViewHelper.hide((activity as AndroidRemoteActivity).binding.shimmerLayout.root)
    }
  }
}
