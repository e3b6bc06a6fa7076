/*
 * Runs a paged walkthrough with previous, next and skip controls and a tab indicator, then leaves
 * either to MainActivity or back to the caller. onCreate checks and binds the layout's views,
 * reads "isFromSplash" and calls setupViews. setupViews fills an ItemAdapter from the
 * EventUtils.listeners list, adding five TutorialModel entries when that list is empty.
 * PageChangeListener restyles the previous button for the first page versus later ones. Back
 * press, the back icon and next on the last page all exit through finishTutorial, which starts
 * MainActivity only when the screen was launched from the splash flow.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import app.adapters.ItemAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.ui.MainActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TutorialBinding
import app.extensions.gone
import app.model.TutorialModel
import app.analytics.EventUtils

@AndroidEntryPoint(BaseActivity::class)
class TutorialActivity : Hilt_TutorialActivity() {
    lateinit var tutorialsAdapter: ItemAdapter
    /**
     * Read from the intent in onCreate. It decides whether the back icon shows and whether
     * finishTutorial starts MainActivity.
     */
    var isFromSplash: Boolean = false
    lateinit var binding: TutorialBinding

    /**
     * System back skips any remaining pages and exits the same way as finishing the last page.
     */
    override fun handleBackPress() {
        finishTutorial()
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        analyticsPrefix = "TutorialScreen"
        window.decorView
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131624005, null, false)
        // Bind the layout's views; the first missing one is reported below
        var missingId = 2131427414
        if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131427414) as LinearLayout?) != null) {
            missingId = 2131427766
            if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131427766) as CardView?) != null) {
                missingId = 2131428046
                val ivBack = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428046) as ImageView?
                if (ivBack != null) {
                    missingId = 2131428662
                    val tabLayout = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428662) as TabLayout?
                    if (tabLayout != null) {
                        val root = view as ConstraintLayout
                        missingId = 2131428750
                        val btnPrev = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428750) as ImageView?
                        if (btnPrev != null) {
                            missingId = 2131428854
                            val btnNext = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428854) as ImageView?
                            if (btnNext != null) {
                                missingId = 2131428899
                                val btnSkip = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428899) as TextView?
                                if (btnSkip != null) {
                                    missingId = 2131428917
                                    if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428917) as TextView?) != null) {
                                        missingId = 2131429007
                                        val pager = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131429007) as ViewPager2?
                                        if (pager != null) {
                                            // The linear layout, the card and one text view are
                                            // only checked for presence; the binding keeps the
                                            // root, back icon, tabs, the three buttons and the
                                            // pager.
                                            binding = TutorialBinding(
                                                root,
                                                ivBack,
                                                tabLayout,
                                                btnPrev,
                                                btnNext,
                                                btnSkip,
                                                pager,
                                            )
                                            setContentView(root)

                                            isFromSplash = intent.getBooleanExtra("isFromSplash", false)
                                            // From the splash flow the back icon is hidden,
                                            // although its click listener is still set below.
                                            if (isFromSplash) {
                                                binding.ivBack.gone()
                                            }

                                            binding.ivBack.setOnClickListener { finishTutorial() }

                                            binding.setupViews()
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId was updated just before each lookup, so this names the first view that was not
        // found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun TutorialBinding.setupViews() {
        tutorialsAdapter = ItemAdapter(ItemAdapter.ItemDiffCallback.DIFF_CALLBACK)
        // Entries are added only when the list is empty, so a list that already holds items is
        // shown unchanged and never gets a second copy of these five.
        val items = EventUtils.listeners
        if (items.isEmpty()) {
            items.add(TutorialModel(2132017886, 2132017887, 2131231569))
            items.add(TutorialModel(2132017890, 2132017892, 2131231571))
            items.add(TutorialModel(2132017894, 2132017896, 2131231573))
            items.add(TutorialModel(2132017898, 2132017895, 2131231575))
            items.add(TutorialModel(2132017898, 2132017899, 2131231577))
        }
        tutorialsAdapter.submitList(items)
        pager.apply {
            adapter = tutorialsAdapter
            registerOnPageChangeCallback(PageChangeListener(this@setupViews, this@TutorialActivity))
        }
        btnNext.setOnClickListener {
            // Example with five pages: from index 3, next moves to 4. At index 4, which equals
            // itemCount - 1, it finishes the tutorial instead.
            if (pager.currentItem < tutorialsAdapter.itemCount - 1) {
                pager.currentItem += 1
            } else {
                finishTutorial()
            }
        }
        btnSkip.setOnClickListener {
            // Skip jumps to the last page rather than leaving, so the user still presses next
            // there to finish. With five items that page is index 4, and nothing happens if the
            // pager has no adapter.
            pager.adapter?.let { pager.currentItem = it.itemCount - 1 }
        }
        btnPrev.setOnClickListener {
            // Previous does nothing on page 0, so the index never goes below zero.
            if (pager.currentItem > 0) {
                pager.currentItem -= 1
            }
        }
        // The tab configuration lambda is empty, so the tabs get no text or icon and act as page
        // markers kept in step with the pager.
        TabLayoutMediator(tabLayout, pager) { _, _ -> }.attach()
    }

    /**
     * From the splash flow this starts MainActivity with NEW_TASK and CLEAR_TOP, passing the Wi-Fi
     * result and isFromSplash=true. In every case this activity then finishes.
     */
    fun finishTutorial() {
        if (isFromSplash) {
            val intent =
                Intent(
                    activity,
                    MainActivity::class.java,
                ).apply {
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("isWifiConnected", internetController.hasWifiTransport())
                    putExtra("isFromSplash", true)
                }
            startActivity(intent)
        }
        finish()
    }

    /**
     * Restyles only btnPrev. Page 0 gets the native_cancel background with a white tint, and any
     * other page gets native_reject with the primary color.
     */
    class PageChangeListener(
        val binding: TutorialBinding,
        val activity: TutorialActivity,
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position == 0) {
                binding.btnPrev.background =
                    ContextCompat.getDrawable(activity.activity, R.drawable.native_cancel)
                val views =
                    arrayOf(
                        binding.btnPrev,
                    )
                views[0].setColorFilter(
                    ContextCompat.getColor(
                        views[0].context,
                        R.color.white,
                    ),
                )
            } else {
                binding.btnPrev.background =
                    ContextCompat.getDrawable(activity.activity, R.drawable.native_reject)
                val views =
                    arrayOf(
                        binding.btnPrev,
                    )
                views[0].setColorFilter(
                    ContextCompat.getColor(
                        views[0].context,
                        R.color.primary,
                    ),
                )
            }
        }
    }
}
