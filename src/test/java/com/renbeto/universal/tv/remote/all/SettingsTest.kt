/*
 * Drives the settings screen through Robolectric. openSettings starts the application and builds
 * SettingsActivity before each test. Each test then clicks a row through the view binding, reads
 * the started intent from a shadow, and builds that target with buildScreen so that closeScreens
 * destroys it. Activity results are handed back by hand with receiveResult. lightAgain closes the
 * screens before it resets the process-wide night mode, so the reset cannot recreate screens that
 * are still alive.
 */
package com.renbeto.universal.tv.remote.all

import android.app.Activity
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.renbeto.universal.tv.remote.all.ui.MainActivity
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackActivity
import com.renbeto.universal.tv.remote.all.ui.activities.LanguageActivityNew
import com.renbeto.universal.tv.remote.all.ui.activities.PrivacyPolicyActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity
import com.renbeto.universal.tv.remote.all.ui.activities.ThemesActivity
import com.renbeto.universal.tv.remote.all.ui.activities.TutorialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings and the screens it opens (dark mode, language, privacy policy, tutorial, rate, feedback), and themes. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var app: RemoteApp
    private lateinit var settings: SettingsActivity

    @Before
    fun openSettings() {
        app = startApp()
        settings = buildScreen(SettingsActivity::class.java).setup().get()
        // Two seconds of main-looper time pass after setup, so a test's first click lands outside
        // the one-second click guard.
        idle(2)
    }

    @After
    fun lightAgain() {
        closeScreens()
        // darkModeRestartsHomeInTheNewMode leaves the default night mode on, so it is set back to
        // MODE_NIGHT_NO here and later tests start light.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    @Test
    fun darkModeRestartsHomeInTheNewMode() {
        settings.binding.darkModeSwitch.performClick()
        // Ten seconds of looper time let everything the switch posts run before the started
        // activity is read.
        idle(10)
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        val home = buildScreen(MainActivity::class.java, restart).setup().get()
        // Building MainActivity from the restart intent applies the default night mode. Masking
        // uiMode with UI_MODE_NIGHT_MASK drops its other bits, so the result must equal
        // UI_MODE_NIGHT_YES.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, home.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun languageIsChosenForAResultThatRestartsHome() {
        settings.binding.mediaOptionsLayout.performClick()
        // The language screen is started for a result, so it is read with
        // nextStartedActivityForResult. The same intent is passed to receiveResult later so that
        // it matches the request.
        val asked = shadowOf(settings).nextStartedActivityForResult.intent
        assertEquals(LanguageActivityNew::class.java.name, asked.component!!.className)
        val language = buildScreen(LanguageActivityNew::class.java, asked).setup().get()
        // Position 1 is the second row, and pressing Continue must finish the language screen.
        pickLanguage(language, 1)
        assertTrue(language.isFinishing)
        // Robolectric does not carry results between activities, so the language screen's result
        // code and intent are delivered to settings by hand. That delivery is what starts
        // MainActivity again.
        shadowOf(settings).receiveResult(asked, shadowOf(language).resultCode, shadowOf(language).resultIntent)
        assertEquals(MainActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun privacyPolicyOpensItsPage() {
        settings.binding.privacyLayout.performClick()
        val page = buildScreen(PrivacyPolicyActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // The WebView's shadow records the last URL it loaded, which must be the activity's
        // PRIVACY_POLICY_URL.
        assertEquals(PrivacyPolicyActivity.PRIVACY_POLICY_URL, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun theHowToUseRowOpensTheTutorial() {
        val row = settings.binding.privacySettingsLayout
        row.performClick()
        assertEquals(TutorialActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        // The row's first child must show the home_tutorial text, so both the target and the label
        // are checked.
        assertEquals(settings.getString(R.string.home_tutorial), (row.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun fourStarsOpenTheStoreAndAreRemembered() {
        // Only this intent's data URI, the store page for this package, is compared with what the
        // rate dialog starts.
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.packageName))
        // The phone has a store app that shows that page.
        val storeApp = ComponentName("store", "store.Details")
        shadowOf(app.packageManager).addActivityIfNotPresent(storeApp)
        // An activity with an ACTION_VIEW, DEFAULT, https filter is registered, so package-manager
        // queries for the store intent find one.
        shadowOf(app.packageManager).addIntentFilterForActivity(storeApp, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https")
        })
        settings.binding.dialogLayout.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RatingBar>(R.id.rate_dialog_stars).rating = 4f
        dialog.findViewById<View>(R.id.rate_dialog_rate).performClick()
        // Four stars followed by the rate button must start the store page.
        assertEquals(store.data, shadowOf(settings).nextStartedActivity.data)
        // The flag defaults to false when it is missing, so only a written true passes.
        assertTrue(app.mySharedPref.prefs.getBoolean("KEY_USER_RATED", false))
    }

    @Test
    fun feedbackIsSentByEmail() {
        settings.binding.feedbackLayout.performClick()
        val feedback = buildScreen(FeedbackActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        feedback.binding.option1.isChecked = true
        // With option1 checked, clicking the title sends the feedback.
        feedback.binding.title.performClick()
        // The mail intent is carried inside the started intent's EXTRA_INTENT.
        val mail = shadowOf(feedback).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The data string is decoded so that the body compares as plain text: option1's label
        // followed by a newline.
        val sent = Uri.decode(mail.dataString)
        assertTrue(sent.startsWith("mailto:") && sent.endsWith("body=${feedback.binding.option1.text}\n"))
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun pickedSkinIsSavedAndReturned() {
        val intent = Intent(app, ThemesActivity::class.java).putExtra("isFromRemote", true)
        val themes = buildScreen(ThemesActivity::class.java, intent).setup().get()
        // The pick is the last theme whose desctiption differs from the saved one and is not
        // native_ad, so the save shows up as a change.
        val pick = themes.themes.indexOfLast { it.desctiption != app.mySharedPref.selectedTheme && it.desctiption != "native_ad" }
        // A false smoothScroll moves the pager at once, so no looper time is needed before
        // Continue.
        themes.binding.pager.setCurrentItem(pick, false)
        themes.binding.llContinue.performClick()
        assertEquals(themes.themes[pick].desctiption, app.mySharedPref.selectedTheme)
        assertEquals(Activity.RESULT_OK, shadowOf(themes).resultCode)
        assertTrue(themes.isFinishing)
    }
}
