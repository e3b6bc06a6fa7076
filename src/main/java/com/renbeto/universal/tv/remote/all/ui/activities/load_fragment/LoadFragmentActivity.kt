/*
 * Shows one screen chosen by an intent extra inside a titled frame. The "FRAGMENT_KEY" extra is
 * matched against the LoadFragmentType entry names, and the matching fragment replaces the content
 * of the frame layout. The entry's label becomes the title. What the back press does depends on
 * whether the hosted fragment is a ContentFragment, which is remembered in currentFragment.
 */
package com.renbeto.universal.tv.remote.all.ui.activities.load_fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ads.showBackInterstitial
import app.databinding.FrameCardBinding
import app.ui.content.ContentFragment
import app.ui.content.LoadFragmentType
import app.ui2.AdFragment
import app.ui.onboarding.CastingMainFragment
import app.ui.onboarding.RecentFragment
import app.ui.onboarding.RemoteHostActivity
import app.ui.onboarding.SaveRemoteScreen
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity
import timber.log.Timber

class LoadFragmentActivity : BaseActivity() {
    /**
     * Set only when the hosted fragment is a ContentFragment; null means back press goes through
     * the interstitial path.
     */
    private var currentFragment: ContentFragment? = null
    private lateinit var binding: FrameCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces creation of the window's decor view
        window.decorView
        binding = FrameCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the extra nothing is hosted and the label keeps its layout text; an unmatched
        // name makes first throw.
        intent.extras?.getString("FRAGMENT_KEY", null)?.let { value ->
            val fragmentType = LoadFragmentType.entries.first { it.name == value }

            val fragment = when (fragmentType) {
                LoadFragmentType.SelectCategory -> RemoteHostActivity()
                LoadFragmentType.Recent -> RecentFragment()
                LoadFragmentType.AD -> AdFragment()

                LoadFragmentType.SAVE_REMOTE_SCREEN -> SaveRemoteScreen()
                LoadFragmentType.Casting -> CastingMainFragment()
            }

            // For example, an AdFragment that is not a ContentFragment leaves this null.
            currentFragment = fragment as? ContentFragment
            binding.label.text = fragmentType.label
            // commitAllowingStateLoss does not throw after state has been saved, but the
            // transaction can then be lost on restore.
            supportFragmentManager.beginTransaction()
                .replace(binding.frameLayout.id, fragment)
                .commitAllowingStateLoss()
        }


        binding.icon.setOnClickListener {
            finish()
        }
    }

    override fun handleBackPress() {
        // When a ContentFragment is hosted this only logs and does not finish the activity.
        if (currentFragment != null){
            Timber.tag("backPressCheck").d("handleBackPress: is not null")
        }else{
            Timber.tag("backPressCheck").d("handleBackPress: is null")
            // Every exit callback of the ad finishes the activity, so back leaves the screen
            // whichever ad outcome occurs.
            myFullScreenAd.showBackInterstitial(
                lifecycle,
                lifecycleScope,
                brandsAndHomeAction = { finish() },
                forClass = "LoadFragmentActivity",
                who = "OnBackInterEnable",
                splashDoneCallback = { finish() },
                onBackAdDismiss = { finish() }
            )
        }
    }
}
