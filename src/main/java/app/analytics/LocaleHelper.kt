/*
 * Picks the UI language from preferences, or from the device language on first run, saves it, and
 * returns a context whose configuration uses that locale.
 */
package app.analytics

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {

    fun applyLocale(context: Context?, sharedPref: AppPreferences): Context? {
        if (context != null) {
            var langCode = sharedPref.prefs.getString("localLanguage","").toString()
            // First run: take the device language, cut anything from a "-" onward, and fall back
            // to "en" if no list entry has that key; e.g. "pt" stays "pt" and "kk" becomes "en".
            if (langCode=="") {
                langCode = Locale.getDefault().language
                if (langCode.contains("-")) {
                    langCode=langCode.substring(0,langCode.indexOf("-"))
                }
                if (LanguageList.loadLanguages().indexOfFirst { it.languageKey==langCode }==-1) {
                    langCode= "en"
                }
                sharedPref.prefs.edit().putString("localLanguage",langCode).apply()
            }
            // This also replaces the process-wide default locale. On any failure, the caller's
            // context is returned unchanged, and a null context comes back as null.
            try {
                val locale = Locale(langCode)
                Locale.setDefault(locale)
                val config: Configuration = context.resources.configuration
                config.setLocale(locale)
                config.setLayoutDirection(locale)
                return context.createConfigurationContext(config)
            }catch (ex:Exception){}
        }
        return context
    }
}
