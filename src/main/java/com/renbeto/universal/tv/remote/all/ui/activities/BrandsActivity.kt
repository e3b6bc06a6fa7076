/*
 * Shows a TV brand picker: a three-column grid of popular devices above a vertical brand list,
 * with a search box that filters brands by name. The intent extras set two flags that are read
 * later, when clicks and callbacks run. IR mode takes its brands from DeviceBrands.getBrands() and
 * sends a choice to the IR test screen; otherwise it uses getNewBrands() plus popular devices and
 * opens the tutorial or the A/B brands screen. Clearing the search, by text or by the clear icon,
 * refills both adapters. Ads wrap loading, the "don't know" button and back press.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import app.adapters.BrandAdapter
import app.adapters.BrandsAdapter


import app.databinding.ProgressListBinding

import extensions.hide

import app.model.BrandModel

import app.analytics.DeviceBrands
import app.analytics.EventUtils

import app.ui.callbacks.BrandAdHandler
import app.ui.callbacks.FeedbackPrivacyClick
import app.ui.callbacks.PopularAdHandler

import com.renbeto.universal.tv.remote.all.ui.ShowNewTutorialActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_test_activity.IrTvTestActivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class BrandsActivity : BaseActivity() {

    /**
     * Set from the "key_ir_remotes" extra. It picks the brand source in getBrandList and search,
     * hides the available-devices block, and sends onBrandSelected to the IR test flow.
     */
    private var irRemotesMode: Boolean = false
    /**
     * Set from the "isFromFeedback" extra. It hides the feedback icon and makes onBrandPicked
     * return the brand as a result instead of opening a screen.
     */
    private var fromFeedback: Boolean = false
    lateinit var binding: ProgressListBinding

    private val brandsAdapter: BrandsAdapter by lazy { BrandsAdapter(onBrandClick = ::onBrandPicked) }
    private val popularAdapter: BrandAdapter by lazy {
        BrandAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        analyticsPrefix = "BrandsScreen"
        // Forces the window's decor view to be created before setup.
        window.decorView
        super.onCreate(savedInstanceState)
        binding = ProgressListBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        EventUtils.sendEventGlobal("main_screen_brand_screen_appear")
        initializeAds()
        setupBrandRecycler(binding)
        setupPopularBrandRecycler(binding)
        setupAdClickListeners(binding)
        // The extras are read after the ad and recycler setup. Those setups only store callbacks,
        // and the callbacks read the flags at the time they run.
        irRemotesMode = intent.getBooleanExtra("key_ir_remotes", false)
        fromFeedback = intent.getBooleanExtra("isFromFeedback", false)
        if (!irRemotesMode) {
            popularAdapter.submitList(DeviceBrands.getPopularDevices())
        }
        if (irRemotesMode) {
            binding.clAvailableDevices.hide()
        }
        setupIconListeners(binding)
        setupSearchField(binding)
        handleFromFeedback(binding)
        loadBrandsAsync()
    }


    private fun initializeAds() {
        // The native ad load has two outcomes. If it loads, the popular grid is submitted again,
        // but only outside IR mode. If it fails, the call passes false, so nothing changes.
        // isNativeShown reports whether the brand list already has items.
        myNativeAd.loadNativeAdInto(
            lifecycle = lifecycle,
            viewModel = adsViewModel,
            placement = "BrandsPageNativeEnable",
            adTag = "BrandsActivity",
            isNativeShown = ::brandListNotEmpty,
            onNativeAdLoaded = {
                loadPopularDevicesList(true)
            },
            onNativeAdFailed = {
                loadPopularDevicesList(false)
            }
        )
	 }
    private fun setupBrandRecycler(binding: ProgressListBinding) {
        binding.secondList.apply {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = null
            adapter = brandsAdapter
        }
        // This replaces the onBrandPicked handler given to the lazy constructor. Row clicks now go
        // through BrandAdHandler for this activity with 0.
        brandsAdapter.onBrandClick = { BrandAdHandler(this, 0).invoke(it) }
    }

    private fun setupPopularBrandRecycler(binding: ProgressListBinding) {
        binding.listView.apply {
            itemAnimator = null
            // Three columns, so popular devices fill the grid in rows of three.
            layoutManager = GridLayoutManager(context, 3)
            adapter = popularAdapter
        }
        popularAdapter.onItemClick = { PopularAdHandler(this, 0).invoke(it) }
    }

    private fun setupAdClickListeners(binding: ProgressListBinding) {
        // The "don't know" button runs its placement's interstitial flow first, then handleAction.
        binding.btnDontKnow.setAdClickListener(
            placement = "BrandsDontKnowBtnInterEnable",
            lifecycleScope = lifecycleScope,
            adShowActivity = activity,
            adTag = "BrandsActivity",
            onClick = ::handleAction
        )
    }

    private fun setupIconListeners(binding: ProgressListBinding) {
        binding.iconOne.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.iconTwo.setOnClickListener {
            binding.etSearch.apply {
                // Setting the text to empty fires afterTextChanged, which hides this icon and
                // refills both adapters. The submit below then replaces the brand list again and
                // jumps to the top.
                text = Editable.Factory.getInstance().newEditable("")
                clearFocus()
                keyboard.hideKeyboard(this)
                brandsAdapter.submitList(getBrandList()) { binding.secondList.scrollToPosition(0) }
            }
        }
    }

    private fun setupSearchField(binding: ProgressListBinding) {
        binding.etSearch.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit

                override fun afterTextChanged(editable: Editable?) {
                    // The typed text becomes part of the event name, so every keystroke sends a
                    // separate event.
                    EventUtils.sendEvent(activity, "search_brand_$editable")
                    if (editable.isNullOrEmpty()) {
                        binding.iconTwo.visibility = View.GONE
                        // The popular grid is refilled even in IR mode, where its container was
                        // hidden in onCreate.
                        popularAdapter.submitList(DeviceBrands.getPopularDevices())
                        brandsAdapter.submitList(getBrandList()) {
                            binding.secondList.smoothScrollToPosition(0)
                        }
                    } else {
                        binding.iconTwo.visibility = View.VISIBLE
                        val pattern = editable.toString()
                        // In IR mode the copy of getBrands() turns into a plain List. Otherwise
                        // popular devices come first, then new brands, and a name found in both
                        // lists appears twice.
                        val dataList = if (irRemotesMode) {
                            ArrayList<BrandModel>() + DeviceBrands.getBrands()
                        } else {
                            DeviceBrands.getPopularDevices() + DeviceBrands.getNewBrands()
                        }
                        // The match is a case-insensitive substring test. For example, "sun"
                        // matches "Samsung" but not "Sony".
                        val list = dataList.filter {
                            it.brandName.contains(
                                other = pattern,
                                ignoreCase = true
                            )
                        }
                        // While a query is active, the grid is emptied and every match is shown in
                        // the vertical list.
                        popularAdapter.submitList(emptyList())
                        brandsAdapter.submitList(list)
                    }
                }
            })


            // Only the search action is consumed, and it just drops focus. Other actions return
            // false and keep their default handling.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.etSearch.clearFocus()
                    true
                } else false
            }
        }
    }

    private fun handleFromFeedback(binding: ProgressListBinding) {
        binding.ivFeedback.isVisible = !fromFeedback
        binding.ivFeedback.setOnClickListener {
            if (irRemotesMode) {
                // clAvailableDevices was already hidden in onCreate for IR mode, so this hides it
                // again. Both branches then open the same feedback handler.
                try {
                    binding.clAvailableDevices.hide()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                FeedbackPrivacyClick(this@BrandsActivity, 0).onClick(it)
            } else {
                FeedbackPrivacyClick(this@BrandsActivity, 0).onClick(it)
            }
        }
    }

    private fun loadBrandsAsync() {
        // The brand list is built on the IO dispatcher, but submitList runs back on Main because
        // adapters must be touched on the UI thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val brandList = getBrandList()
            withContext(Dispatchers.Main) {
                brandsAdapter.submitList(brandList) {
                }
            }
        }
    }

    private fun loadPopularDevicesList(success: Boolean) {
        if (!irRemotesMode && success) {
            popularAdapter.submitList(DeviceBrands.getPopularDevices())
        }
    }

    /**
     * Becomes true once the brand adapter holds submitted rows. The native ad uses it as its
     * isNativeShown check.
     */
    private fun brandListNotEmpty(): Boolean = brandsAdapter.itemCount != 0

    private fun getBrandList(): ArrayList<BrandModel> {
        return if (irRemotesMode) {
            DeviceBrands.getBrands()
        } else {
            DeviceBrands.getNewBrands()
        }
    }

    /**
     * In IR mode, any exception thrown while sending the event, starting the IR test screen or
     * resetting the search is swallowed. If that happens, the user stays on this screen with no
     * feedback.
     */
    fun onBrandSelected(brand: BrandModel) {
        if (irRemotesMode) {
            val brandName = brand.brandName
            try {
                EventUtils.sendEventGlobal("IR_Click_$brandName")
                Intent(activity, IrTvTestActivity::class.java).apply {
                    putExtra("key_ir_brand_name", brandName)
                }.also(::startActivity)
                hideSearchBar()
            } catch (_: Exception) {
            }
        } else {
            openBrandScreen(brand.brandName)
        }
    }

    fun hideSearchBar() {
        // The clear icon is visible only while the search has text, so this does nothing for an
        // empty query.
        if (binding.iconTwo.isVisible) {
            binding.iconTwo.visibility = View.GONE
            binding.etSearch.apply {
                setText("")
                clearFocus()
                keyboard.hideKeyboard(this)
                brandsAdapter.submitList(getBrandList()) {
                    binding.secondList.scrollToPosition(0)
                }
            }
        }
    }

    fun openBrandScreen(brandName: String) {
        EventUtils.sendEvent(activity, "${brandName}_click")
        EventUtils.sendEvent(activity, "main_screen_brand_screen_click")

        // When the "showTutorialAlways" preference is true, the tutorial opens with isSamsung set
        // by a case-insensitive "samsung" check: "Samsung TV" gives true, and "DontKnow" gives
        // false. Otherwise the A/B screen opens, and the brand name is not passed to it.
        if (sharedPref.preferences.getBoolean("showTutorialAlways", false)) {
            Intent(activity, ShowNewTutorialActivity::class.java).apply {
                putExtra(
                    "isSamsung", brandName.contains(
                        other = "samsung",
                        ignoreCase = true
                    )
                )
            }.also { startActivity(it) }
        } else {
            startActivity(Intent(activity, BrandsActivityAB::class.java))
        }
        // The search is reset after starting the next screen, so a full list is waiting when the
        // user comes back.
        hideSearchBar()
    }

    /**
     * "I don't know" the brand: after the button's ad, go on to the TV list as a picked brand does.
     */
    private fun handleAction() {
        // The literal also becomes the event name "DontKnow_click".
        openBrandScreen("DontKnow")
    }

    fun onBrandPicked(brand: BrandModel) {
        if (fromFeedback) {
            Intent().apply {
                putExtra("brandName", brand.brandName)
            }.also {
                // The result intent carries the name under "brandName", and finish closes the
                // picker right away.
                setResult(Activity.RESULT_OK, it)
                finish()
            }
        } else {
            openBrandScreen(brand.brandName)
        }
    }

    override fun handleBackPress() {
        EventUtils.sendEvent(activity, "Main_screen_tv_remote_back_click")

        // finish runs whether the interstitial completes or fails, so back press always leaves the
        // screen once the ad flow ends.
        myFullScreenAd.showInterstitialAd(
            lifecycle = lifecycle,
            lifecycleScope = lifecycleScope,
            adShowActivity = { activity },
            adTag = "BrandsActivity",
            placement = "BrandsBackPressInterEnable",
            onDone = {
                finish()
            },
            onFailed = {
                finish()
            }
        )

    }


    companion object {
        const val DEFAULT_VALUE = 0
    }


}
