/*
 * Runs one of three no-argument actions for an activity, chosen by kind. Kind 0 inflates the
 * onboarding swipe layout and checks every required child view, and it returns a
 * ConstraintViewPagerBinding or throws if any child is missing. Kind 1 asks CastingDisconnectAds
 * to show a disconnect ad for the Samsung remote screen. Any other kind sends a home key press to
 * the connected device and logs the click.
 */
package app.ui.callbacks

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.analytics.EventUtils
import app.databinding.ConstraintViewPagerBinding
import app.databinding.LinearNativeAdBinding
import app.touch.CastingDisconnectAds
import app.views.ViewFinder
import com.connectsdk.service.capability.KeyControl
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.BoardingActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

/** Shared no-argument callback for activities; [kind] selects the action. */
class BindingInflateFunction0(val activity: BaseActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {

                // Inflates the onboarding layout and binds its required views
                BoardingActivity.INITIAL_POSITION
                val self = activity as BoardingActivity
                // The layout is inflated with no parent and not attached, so the returned
                // binding's root still has to be placed by the caller.
                val inflate = self.getLayoutInflater().inflate(R.layout.board_swipe, null, false)
                // id is updated before each lookup, so when a lookup returns null it still holds
                // the id of the missing view for the error below.
                var id = R.id.bgLight
                // bgLight, boardTop and nativeAdRootLayout must be present for the binding to be
                // built, though the binding is not given them.
                val bgLight = ViewFinder.findChildViewById<View>(R.id.bgLight, inflate) as RelativeLayout?
                if (bgLight != null) {
                    id = R.id.boardImg1
                    val boardImg1 = ViewFinder.findChildViewById<View>(R.id.boardImg1, inflate) as AppCompatImageView?
                    if (boardImg1 != null) {
                        id = R.id.boardImg2
                        val boardImg2 = ViewFinder.findChildViewById<View>(R.id.boardImg2, inflate) as AppCompatImageView?
                        if (boardImg2 != null) {
                            id = R.id.boardImg3
                            val boardImg3 = ViewFinder.findChildViewById<View>(R.id.boardImg3, inflate) as AppCompatImageView?
                            if (boardImg3 != null) {
                                id = R.id.boardImg4
                                val boardImg4 = ViewFinder.findChildViewById<View>(R.id.boardImg4, inflate) as AppCompatImageView?
                                if (boardImg4 != null) {
                                    id = R.id.boardTop
                                    val boardTop = ViewFinder.findChildViewById<View>(R.id.boardTop, inflate) as LinearLayout?
                                    if (boardTop != null) {
                                        // The root itself must be a ConstraintLayout; any other
                                        // root type throws ClassCastException before the remaining
                                        // lookups run.
                                        val rootView =
                                            inflate as ConstraintLayout
                                        id = R.id.nativeAdRootLayout
                                        val nativeAdRootLayout =
                                            ViewFinder.findChildViewById<View>(R.id.nativeAdRootLayout, inflate) as RelativeLayout?
                                        if (nativeAdRootLayout != null) {
                                            id = R.id.nativeAdView
                                            val nativeAdView =
                                                ViewFinder.findChildViewById<View>(R.id.nativeAdView, inflate) as View?
                                            if (nativeAdView != null) {
                                                // The native ad view is passed to
                                                // LinearNativeAdBinding.bind; its result is not kept
                                                // or passed into the returned binding.
                                                LinearNativeAdBinding.bind(
                                                    nativeAdView
                                                )
                                                id = R.id.txtSkip
                                                val txtSkip =
                                                    ViewFinder.findChildViewById<View>(R.id.txtSkip, inflate) as AppCompatTextView?
                                                if (txtSkip != null) {
                                                    id = R.id.viewPager
                                                    val viewPager =
                                                        ViewFinder.findChildViewById<View>(R.id.viewPager, inflate) as ViewPager2?
                                                    if (viewPager != null) {
                                                        // This is reached only when all nine lookups found
                                                        // their views, and it is the only normal return from
                                                        // kind 0.
                                                        return ConstraintViewPagerBinding(
                                                            rootView,
                                                            boardImg1,
                                                            boardImg2,
                                                            boardImg3,
                                                            boardImg4,
                                                            txtSkip,
                                                            viewPager
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached on the first null lookup. For example, if boardImg3 is missing, id is
                // still R.id.boardImg3, and getResourceName gives its full package:id/boardImg3
                // style name for the message.
                val missingId = inflate.getResources().getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))

            }

            1 -> {

                SamsungRemoteActivity.requestCode
                val self = activity as SamsungRemoteActivity
                // Passes the activity's lifecycle, context, ad manager and the object from
                // androidx.lifecycle.u_2.a, with ActivityCallback2 of kind 0 as the callback for
                // this screen.
                CastingDisconnectAds.showDisconnectAd(
                    self.getLifecycle(),
                    self.activity,
                    self.getAdManager(),
                    androidx.lifecycle.u_2.a(self),
                    ActivityCallback2(self, 0)
                )
                Unit

            }

            else -> {

                DefaultRemoteActivity.UNSET_FLAG
                val self = activity as DefaultRemoteActivity
                val activity = self.activity
                // Logging and the key press share one try, so an exception in either is swallowed
                // and the block still returns Unit.
                try {
                    EventUtils.logEvent(activity, "Default_Home_Btn_Click")
                    val device = StreamingManager.connectedDevice
                    if (device != null) {
                        val keyControl =
                            device.getCapability(KeyControl::class.java)
                        // home is sent only if the connected device offers KeyControl; with no
                        // device or no such capability nothing happens.
                        keyControl?.home(null)
                    }
                } catch (e: Exception) {
                }
                Unit

            }
        }
    }
}
