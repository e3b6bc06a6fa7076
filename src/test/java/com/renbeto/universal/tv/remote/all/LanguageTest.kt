/*
 * One Robolectric test opens LanguageActivityNew as on the first run, with isFromSplash set, and
 * picks the entry at position 1. It then checks the saved language, the next screen, and the
 * locale that screen's resources use.
 */
package com.renbeto.universal.tv.remote.all

import android.content.Context
import android.content.Intent
import com.renbeto.universal.tv.remote.all.ui.activities.LanguageActivityNew
import com.renbeto.universal.tv.remote.all.ui.activities.PermissionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choosing a language on the first run saves it, goes on to the permissions screen and is that screen's language. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    @After
    fun close() = closeScreens()

    @Test
    fun pickingSpanishSavesItAndOpensPermissions() {
        val app = startApp()
        val intent = Intent(app, LanguageActivityNew::class.java).putExtra("isFromSplash", true)
        val screen = buildScreen(LanguageActivityNew::class.java, intent).setup().get()
        // The assertions below expect position 1 to be Spanish, code "es".
        pickLanguage(screen, 1)

        // The choice is stored under localLanguage in the PREF_REMOTE preferences.
        val prefs = app.getSharedPreferences("PREF_REMOTE", Context.MODE_PRIVATE)
        assertEquals("es", prefs.getString("localLanguage", null))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, next.component!!.className)
        // The language screen finishes itself once it has started the next one.
        assertTrue(screen.isFinishing)
        // The next screen's context speaks the chosen language.
        val permissions = buildScreen(PermissionActivity::class.java, next).setup().get()
        assertEquals("es", permissions.resources.configuration.locales[0].language)
    }
}
