/*
 * Builds the fixed list of languages the app offers, each with a flag drawable, English name,
 * native name and language code. The list lives in a shared singleton and is rebuilt on every
 * load. LocaleHelper searches it by code to decide whether a device language is supported.
 */
package app.analytics

import app.model.LanguageModel
import com.renbeto.universal.tv.remote.all.R

object LanguageList {

    /**
     * Shared backing list; loadLanguages returns this same instance, so anyone holding a reference
     * sees it cleared and refilled on the next load.
     */
    val languages = ArrayList<LanguageModel>()

    fun loadLanguages(): ArrayList<LanguageModel>{
        // Clearing first keeps repeated loads from duplicating entries; after a load, the list
        // holds exactly 47 entries in this order.
        languages.clear()
        // English comes first, and applyLocale falls back to its code "en" when the device
        // language has no entry here.
        languages.add(LanguageModel(R.drawable.english,"English","English","en"))
        languages.add(LanguageModel(R.drawable.spanish,"Spanish","Español","es"))
        languages.add(LanguageModel(R.drawable.portuguese,"Portuguese","Português","pt"))
        languages.add(LanguageModel(R.drawable.arabic,"Arabic","العربية","ar"))
        languages.add(LanguageModel(R.drawable.french,"French","Français","fr"))
        languages.add(LanguageModel(R.drawable.russian,"Russian","Русский","ru"))
        languages.add(LanguageModel(R.drawable.turkish,"Turkish","Türk","tr"))
        // Uses the legacy code "in", which Locale.getLanguage returns for Indonesian on Android,
        // so the match in applyLocale can find it.
        languages.add(LanguageModel(R.drawable.indonesian,"Indonesian","indónesíska","in"))
        languages.add(LanguageModel(R.drawable.persian,"Persian","فارسی","fa"))
        languages.add(LanguageModel(R.drawable.viatnamese,"Vietnamese","Tiếng Việt","vi"))
        languages.add(LanguageModel(R.drawable.china,"Chinese","中国人","zh"))
        languages.add(LanguageModel(R.drawable.italian,"Italian","Italia","it"))
        languages.add(LanguageModel(R.drawable.romanian,"Romanian","Română","ro"))
        languages.add(LanguageModel(R.drawable.deutsch,"German","Deutsch","de"))
        languages.add(LanguageModel(R.drawable.polish,"Polish","Polski","pl"))
        languages.add(LanguageModel(R.drawable.thailand,"Thai","ไทย","th"))
        languages.add(LanguageModel(R.drawable.ukrainian,"Ukrainian","українська","uk"))
        languages.add(LanguageModel(R.drawable.greek,"Greek","Ελληνικά","el"))
        languages.add(LanguageModel(R.drawable.serbian,"Serbian","\u0421\u0440\u0431\u0438\u0458\u0430","sr"))
        languages.add(LanguageModel(R.drawable.hindi,"Hindi","हिन्दी","hi"))
        languages.add(LanguageModel(R.drawable.hungarian,"Hungarian","Magyar","hu"))
        languages.add(LanguageModel(R.drawable.dutch,"Dutch","Nederlands","nl"))
        // Uses the legacy code "iw", which Locale.getLanguage returns for Hebrew on Android, so
        // the key match in applyLocale succeeds.
        languages.add(LanguageModel(R.drawable.hebrew,"Hebrew","\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea","iw"))
        languages.add(LanguageModel(R.drawable.bulgarian,"Bulgarian","български","bg"))
        languages.add(LanguageModel(R.drawable.czech,"Czech","čeština","cs"))
        languages.add(LanguageModel(R.drawable.malay,"Malay","maláj","ms"))
        languages.add(LanguageModel(R.drawable.marathi,"Marathi","मराठी","mr"))
        languages.add(LanguageModel(R.drawable.north_korea,"Korean","한국인","ko"))
        languages.add(LanguageModel(R.drawable.swedish,"Swedish","svenska","sv"))
        languages.add(LanguageModel(R.drawable.japan,"Japanese","日本","ja"))
        languages.add(LanguageModel(R.drawable.danish,"Danish","Dansk","da"))
        languages.add(LanguageModel(R.drawable.finnish,"Finnish","Suomalainen","fi"))
        languages.add(LanguageModel(R.drawable.tamil,"Tamil","தமிழ்","ta"))
        languages.add(LanguageModel(R.drawable.bangali,"Bengali","বাংলা","bn"))
        languages.add(LanguageModel(R.drawable.myanmar,"Myanmar (Burmese)","မြန်မာ","my"))
        languages.add(LanguageModel(R.drawable.urdu,"Urdu","اردو","ur"))
        languages.add(LanguageModel(R.drawable.swahili,"Swahili","Swahili","sw"))
        languages.add(LanguageModel(R.drawable.afrikaans,"Afrikaans","Afrikaans","af"))
        languages.add(LanguageModel(R.drawable.zulu,"Zulu","Zulu","zu"))
        // Bhojpuri has no two-letter code, so its key is three letters; a device language must
        // equal it exactly to be matched.
        languages.add(LanguageModel(R.drawable.bhojpuri,"Bhojpuri","भोजपुरी","bho"))
        // Filipino is keyed by the two-letter Tagalog code "tl".
        languages.add(LanguageModel(R.drawable.filipino,"Filipino","pilipino","tl"))
        languages.add(LanguageModel(R.drawable.guarani,"Guarani","guarani","gn"))
        languages.add(LanguageModel(R.drawable.hausa,"Hausa","Hausa","ha"))
        languages.add(LanguageModel(R.drawable.oromo,"Oromo","Afaan Oromoo","om"))
        languages.add(LanguageModel(R.drawable.quechua,"Quechua","Runasimi","qu"))
        languages.add(LanguageModel(R.drawable.telugu,"Telugu","తెలుగు","te"))
        languages.add(LanguageModel(R.drawable.yorba,"Yoruba","yoruba","yo"))
        return languages
    }
}
