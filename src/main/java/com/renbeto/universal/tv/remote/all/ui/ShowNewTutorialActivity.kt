/*
 * Shows an onboarding tutorial in a ViewPager2 fed by AnimationAdapter, using the Samsung or the
 * default tutorial list depending on the isSamsung intent extra. Page dots come from
 * TabLayoutMediator, and the Next button appears only on the last page. Skip, Prev, Next and the
 * adapter's finish action are handled by listener objects that receive this activity or the
 * binding. A back press opens BrandsActivityAB and finishes this screen.
 */
package com.renbeto.universal.tv.remote.all.ui

import app.adapters.AnimationAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.TutorialActivityBinding
import extensions.hide
import extensions.show
import app.ui.listeners.ActionInvoker
import app.ui.listeners.AlwaysShowCheckedListener
import app.ui.listeners.ClickAction
import app.ui.listeners.DefaultTutorialsFactory
import app.ui.listeners.PrevClickListener
import app.ui.listeners.SamsungTutorialsFactory
import app.ui.listeners.SkipClickListener
import app.ui.listeners.TabConfigurator

class ShowNewTutorialActivity : Hilt_ShowNewTutorialActivity() {
    lateinit var binding: TutorialActivityBinding



    /**
     * The factory is the lazy initializer, so only the list onCreate picks is ever built.
     */
    private val samsungTutorials by lazy(SamsungTutorialsFactory())

    private val defaultTutorials by lazy(DefaultTutorialsFactory())
    
    override fun handleBackPress() {
        openBrandsScreen()
    }

    /**
     * Finishing after startActivity takes this screen off the back stack, so going back from
     * brands does not return here.
     */
    fun openBrandsScreen() {
        startActivity(Intent(activity, com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB::class.java))
        finish()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onCreate before the page callback is registered, and that callback reads its
     * itemCount.
     */
    lateinit var tutorialsAdapter : AnimationAdapter
    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        analyticsPrefix = "OnboardingScreen"
        // Forces the decor view to be created before super.onCreate
        window.decorView
        super.onCreate(savedInstanceState)
        binding = TutorialActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Defaults to false, so when the extra is missing the default tutorials are shown.
        val isSamsung = intent.getBooleanExtra("isSamsung", false)

        binding.showAlwaysSwitch.apply {
            // Saves the switch's starting state once, before the listener is attached, so this
            // write does not fire it.
            sharedPref.prefs.edit().putBoolean("showTutorialAlways", isChecked).apply()
         setOnCheckedChangeListener(AlwaysShowCheckedListener(this@ShowNewTutorialActivity))
        }

        tutorialsAdapter = AnimationAdapter(AnimationAdapter.DiffCallback).apply {
            val list = if (isSamsung) samsungTutorials else defaultTutorials
            submitList(list)
        }
        binding.apply {
            tutorialViewPager.adapter = tutorialsAdapter
            // Sets the action the adapter runs when it reports the tutorial finished.
            tutorialsAdapter.onFinished = ActionInvoker(0, binding, this@ShowNewTutorialActivity)

                tutorialViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                    override fun onPageSelected(position: Int) {
                        // Example: with four pages Next shows only at position 3; the limit
                        // follows the current itemCount, so it adjusts to either list's size.
                        if (position == tutorialsAdapter.itemCount - 1) {
                            btnNext.show()
                        } else {
                            btnNext.hide()
                        }
                    }
                })

            btnSkip.setOnClickListener(SkipClickListener(this@ShowNewTutorialActivity, 0))

            binding.btnNext.setOnClickListener(ClickAction(0, binding, this@ShowNewTutorialActivity))

            binding.btnPrev.setOnClickListener(PrevClickListener(binding, 0))
            val tabConfigurator = TabConfigurator()
            // attach links the dots to the pager, and TabConfigurator sets up each tab.
            TabLayoutMediator(binding.dotIndicatorLayout, tutorialViewPager, tabConfigurator).apply { attach() }
        }


    }


}
