/*
 * Shows a searchable list of languages, preselects the stored one and, on continue, stores the
 * chosen name and key and flags the change in the activity result. The list is loaded on a
 * background coroutine, then the selection and list are handed to the adapter on the main thread.
 * Search text filters the full list by name. Leaving goes through observeLanguages, which hands
 * off to consumeSplashAd and afterwards, when opened from splash, starts PermissionActivity before
 * finishing.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import app.adapters.DiffCallbacks
import app.adapters.LanguagesAdapter
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LanguageActivityBinding
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.LanguageModel
import app.analytics.EventUtils
import app.ui.callbacks.AdErrorCallback
import app.ui.callbacks.LanguageModelAction
import app.ui.callbacks.NativeAdLoader
import app.analytics.KeyboardHelper
import app.analytics.LanguageList
import timber.log.Timber

@AndroidEntryPoint
class LanguageActivityNew : Hilt_LanguageActivityNew() {


    lateinit var binding: LanguageActivityBinding
    /**
     * Read from the "isFromSplash" extra. It decides back behaviour, the native ad placement,
     * whether the device locale seeds the stored name, and whether PermissionActivity follows.
     */
    var fromSplash: Boolean = false
    /**
     * The full, unfiltered list. It stays empty until the background load finishes, so filtering
     * before then yields an empty list.
     */
    private var languageList: List<LanguageModel> = listOf()

    @Inject
    lateinit var sharedPref2: KeyboardHelper

    private lateinit var languageAdapter: LanguagesAdapter
    /**
     * Assigned in the loading coroutine to the entry matching the stored key, or else to the first
     * entry.
     */
    lateinit var selectedLanguageModel: LanguageModel

    /**
     * From splash, back works like continuing without saving: it goes through the ad and on to
     * PermissionActivity. Otherwise it just closes.
     */
    override fun handleBackPress() {
        if (fromSplash) {
            observeLanguages()
        } else {
            finish()
        }
    }

    /**
     * Compares the stored name (default "English") with the selection. For example, stored
     * "English" and selected "Hindi" sets RESULT_OK with isForLangChange and writes both the name
     * and languageKey, while an equal name writes nothing. Either way it proceeds through
     * observeLanguages.
     */
    fun saveSelectedLanguage() {
        val currentLang = sharedPref.preferences.getString("selectedLanguage", "English").toString()

        if (currentLang != selectedLanguageModel.name) {
            val intent = Intent()
            intent.putExtra("isForLangChange", true)
            // The result is set before observeLanguages finishes the activity, so the caller
            // receives it.
            setResult(RESULT_OK, intent)

            sharedPref.preferences.edit().putString("selectedLanguage", selectedLanguageModel.name).apply()
            sharedPref.preferences.edit().putString("localLanguage", selectedLanguageModel.languageKey).apply()
        }
        observeLanguages()
    }

    fun getLanguageAdapter(): LanguagesAdapter {
        return languageAdapter
    }

    fun observeLanguages() {
        // Passed to consumeSplashAd as the step to run afterwards. It finishes in every case,
        // opening PermissionActivity first only when fromSplash is set.
        val navigate = {
            if (fromSplash) {
                startActivity(Intent(activity, PermissionActivity::class.java).putExtra("isFromSplash", true))
            }
            finish()
        }
        myFullScreenAd.consumeSplashAd(
            lifecycle,
            lifecycleScope,
            { activity },
            { navigate() })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        analyticsPrefix="LanguageScreen"

        val view = window.decorView
        super.onCreate(savedInstanceState)
        binding = LanguageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.extras?.let {
            fromSplash = it.getBoolean("isFromSplash", false)
        }

        // The placement key depends on how the screen was entered.
        val res = if (fromSplash) "NATIVE_LANGUAGE" else "NATIVE_COMMON"

        myNativeAd.loadNativeAdInto(
            lifecycle, adsViewModel,
            "LanguageNativeEnable", "LanguageActivity",
            res,
            { binding.nativeAdLayout.childCount > 0 },
            NativeAdLoader(this),
            AdErrorCallback(this, 0)
        )

        EventUtils.sendEvent(activity, "language_screen")
        binding.backButton.setOnClickListener {
            finish()
        }


        // The device locale's language code is matched against languageKey. A code with no
        // matching entry stores "English". Only the name is written here, so the preselection
        // below still follows localLanguage.
        if (fromSplash) {
            try {
                val deviceLang = Locale.getDefault().language
                Timber.tag("cvv")
                Timber.d("lang==$deviceLang")
                val languages = LanguageList.loadLanguages()
                val index = languages.indexOfFirst { it.languageKey == deviceLang }
                val lang = if (index != -1) LanguageList.loadLanguages()[index].name else "English"
                sharedPref.preferences.edit().putString("selectedLanguage", lang).apply()
                // The back button is hidden because back leads forward in this flow.
                binding.backButton.visibility = View.GONE
            } catch (e: Exception) {
            }
        } else {
            binding.backButton.visibility = View.VISIBLE
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        languageAdapter = LanguagesAdapter(DiffCallbacks.DIFF_CALLBACK)

        binding.recyclerView.adapter = getLanguageAdapter()
        // With no item animator, resubmitted lists do not animate their rows.
        binding.recyclerView.itemAnimator = null

        // Load the languages in the background and restore the saved selection
        lifecycleScope.launch(Dispatchers.Default) {
            languageList = LanguageList.loadLanguages()

            // With no saved key, the default "" is matched. If nothing matches, index is -1 and
            // the first entry is selected.
            val savedKey = sharedPref.preferences.getString("localLanguage", "").toString()
            val index = languageList.indexOfFirst { it.languageKey == savedKey }
            selectedLanguageModel = languageList[if (index != -1) index else 0]

            // Adapter updates must run on the main thread.
            withContext(Dispatchers.Main) {
                getLanguageAdapter().selectedLanguage = selectedLanguageModel
                getLanguageAdapter().submitList(languageList)
            }
        }

        getLanguageAdapter().onLanguageSelected = LanguageModelAction(this)

        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit filters the full list by a case-insensitive substring. Empty text matches
            // every entry, which restores the whole list, and the clear button is shown only while
            // text is present.
            override fun afterTextChanged(s: Editable?) {
                val filtered =
                    languageList.filter { it.name.contains(s.toString(), ignoreCase = true) }
                getLanguageAdapter().submitList(filtered)
                if (s.toString().isNotEmpty()) {
                    binding.clearButton.visibility = View.VISIBLE
                } else {
                    binding.clearButton.visibility = View.GONE
                }
            }

        })

        binding.clearButton.setOnClickListener {
            binding.searchText.setText("")
            getLanguageAdapter().submitList(languageList)
        }

        binding.continueButton.setOnClickListener {
            saveSelectedLanguage()

        }
    }
}
