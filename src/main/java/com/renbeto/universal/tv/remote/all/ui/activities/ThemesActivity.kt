/*
 * Lets the user page through themes and store one as the selected theme. onCreate inflates the
 * layout, checks each required child view in turn and builds the binding. buildThemesLayout then
 * fills a pager with the models from buildThemes and sets up a horizontal SelectionAdapter strip
 * that follows the current page. The continue button is routed through ThemesAdClickListener.
 * applyTheme writes the current page's description under "Selected_theme" and sets RESULT_OK only
 * when the value changes. Pages whose description is "native_ad" hide the continue button and
 * leave the strip selection alone.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import app.adapters.SelectionAdapter
import app.adapters.ThemeAdapter
import app.adapters.ThemeAdapterFactory
import android.app.Activity
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ThemesBinding
import android.view.View
import app.extensions.visible
import javax.inject.Inject
import app.model.ThemeModel
import app.model.buildThemes
import app.analytics.EventUtils
import app.ui.callbacks.ThemesAdClickListener

@AndroidEntryPoint(BaseActivity::class)
class ThemesActivity : Hilt_ThemesActivity() {
    lateinit var binding: ThemesBinding
    /**
     * Read from the launching intent's "isFromRemote" extra; it only changes which analytics event
     * applyTheme sends.
     */
    var isFromRemote = false
    /**
     * Replaced in buildThemesLayout. Pager positions index straight into this list, so it must
     * match what the pager adapter was given.
     */
    var themes = ArrayList<ThemeModel>()

    @Inject
    lateinit var themeAdapterFactory: ThemeAdapterFactory
    lateinit var themeAdapter: ThemeAdapter

    /**
     * System back sends the same event as the back icon and closes without setting a result.
     */
    override fun handleBackPress() {
        EventUtils.sendEvent(
            activity,
            "remote_themes_back_click",
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        analyticsPrefix = "ThemesScreen"
        window.decorView
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131624004, null, false)
        // Bind the layout's views; the first missing one is reported below
        var missingId = 2131427522
        if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131427522) as AppCompatTextView?) != null) {
            missingId = 2131427766
            if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131427766) as CardView?) != null) {
                missingId = 2131428046
                val ivBack = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428046) as AppCompatImageView?
                if (ivBack != null) {
                    missingId = 2131428229
                    val llContinue = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428229) as ConstraintLayout?
                    if (llContinue != null) {
                        missingId = 2131428558
                        val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428558) as RecyclerView?
                        if (recyclerView != null) {
                            val root = view as ConstraintLayout
                            missingId = 2131428917
                            if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428917) as AppCompatTextView?) != null) {
                                missingId = 2131429007
                                val pager = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131429007) as ViewPager2?
                                if (pager != null) {
                                    // The card and the two text views are only checked for
                                    // presence; the binding keeps the root, back icon, continue
                                    // button, list and pager.
                                    binding = ThemesBinding(root, ivBack, llContinue, recyclerView, pager)
                                    setContentView(root)
                                    isFromRemote = intent.getBooleanExtra("isFromRemote", false)
                                    binding.buildThemesLayout()
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails. missingId was set just before that lookup, so the message
        // names the first absent view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun applyTheme(binding: ThemesBinding) {
        if (isFromRemote) {
            EventUtils.sendEvent(
                activity,
                "tv_remote_apply_click",
            )
        } else {
            EventUtils.sendEvent(
                activity,
                "remote_themes_apply_click",
            )
        }
        val theme =
            if (sharedPref.isDarkMode()) {
                themes[binding.pager.currentItem].desctiption
            } else {
                themes[binding.pager.currentItem].desctiption
            }
        // Picking the theme that is already selected just closes, so the caller gets the default
        // result rather than RESULT_OK.
        if (sharedPref.selectedTheme == theme) {
            finish()
        } else {
            // apply() writes asynchronously. setResult has to come before finish for the result to
            // reach the caller.
            sharedPref.prefs.edit().putString("Selected_theme", theme).apply()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun ThemesBinding.buildThemesLayout() {
        ivBack.setOnClickListener {
            EventUtils.sendEvent(
                activity,
                "remote_themes_back_click",
            )
            finish()
        }

        // The themes must be built before either adapter, since the strip's item count and the
        // pager adapter both read this list.
        themes = buildThemes(sharedPref.isDarkMode())
        val itemAdapter = SelectionAdapter(themes.size)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = itemAdapter
        }
        val baseActivity = activity as? BaseActivity
        if (baseActivity != null) {
            themeAdapter = themeAdapterFactory.create(
                themes,
                baseActivity,
            )
        }
        this.pager.adapter = themeAdapter
        // Example: if the stored theme is the third entry, index is 2. The pager then opens on
        // page 2 without animation and the strip highlights item 2. When nothing matches, index is
        // -1 and both keep their defaults.
        val index = themes.indexOfFirst { it.desctiption == sharedPref.selectedTheme }
        if (index != -1) {
            pager.setCurrentItem(index, false)
            itemAdapter.selectedPosition = index
            itemAdapter.notifyDataSetChanged()
        }
        // Apply goes through the themes interstitial; either outcome applies the theme.
        llContinue.setOnClickListener(ThemesAdClickListener(this@ThemesActivity, this))

        pager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // An ad page hides continue as INVISIBLE, so its layout space is kept, and the
                    // strip keeps highlighting the last real theme.
                    val isAd = themes[position].desctiption == "native_ad"
                    if (!isAd) {
                        llContinue.visible()
                    } else {
                        llContinue.isInvisible = true
                    }
                    if (!isAd) {
                        itemAdapter.selectedPosition = position
                        itemAdapter.notifyDataSetChanged()
                    }
                }
            },
        )
    }
}
