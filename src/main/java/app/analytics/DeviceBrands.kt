/*
 * Builds and caches the lists of named entries offered for picking a device: a flat list from
 * getBrands, a letter-grouped list with header rows from getNewBrands, and a short list from
 * getPopularDevices. Each getter fills its own shared ArrayList on the first call that finds it
 * empty, and after that returns that same list. Callers therefore share one instance, and any
 * change one caller makes is seen by every later caller. The grouped list is built in a local list
 * first, then grouped by first letter, ordered by key, and copied into its cache with a header
 * entry before each group.
 */
package app.analytics

import app.model.BrandModel
import com.renbeto.universal.tv.remote.all.R

/**
 * As a Kotlin object there is one instance per class loader, so the three caches live as long as
 * the process and are shared by every caller of the getters. Nothing in this object ever empties
 * them. Once filled, a list keeps its contents for the rest of the run unless some caller changes
 * it through the exposed fields.
 */
object DeviceBrands {
    /**
     * Keeps the entries in the order the adds below run, because nothing sorts this list. Any
     * ordering a screen shows for it comes from the order of these lines. No header entries are
     * inserted, unlike in getNewBrands.
     */
    fun getBrands() : ArrayList<BrandModel> {
        // The size check is the cache guard: the first call finds brands empty and falls through
        // to the adds, and later calls return the filled list at once. If a caller clears the
        // list, the next call refills it. If a caller adds to it while it is still empty, this
        // check sees a non-empty list and returns only what that caller put there.
        if (brands.size > 0) return brands
        // Every entry here passes false as the second argument, matching the non-header entries of
        // getNewBrands. The drawable is given per entry, and several names reuse the same
        // resource.
        brands.add(BrandModel("Acer",false,R.drawable.ic_acer))
        brands.add(BrandModel("Admiral",false,R.drawable.ic_admiral))
        brands.add(BrandModel("Aiwa",false,R.drawable.ic_aiwa))
        brands.add(BrandModel("Akai",false,R.drawable.ic_akai))
        brands.add(BrandModel("Alba",false,R.drawable.ic_alba))
        brands.add(BrandModel("AOC",false,R.drawable.ic_aoc))
        brands.add(BrandModel("Apex",false,R.drawable.ic_apex))
        brands.add(BrandModel("Arcelik",false,R.drawable.ic_arcelik))
        brands.add(BrandModel("ASUS",false,R.drawable.ic_asus))
        brands.add(BrandModel("Atec",false,R.drawable.ic_atec))
        brands.add(BrandModel("Atlanta DTH/STB",false,R.drawable.ic_atlanta))
        brands.add(BrandModel("AudioSonic",false,R.drawable.ic_audiosonic))
        brands.add(BrandModel("AudioVox",false,R.drawable.ic_audiovox))
        brands.add(BrandModel("Bahun",false,R.drawable.ic_bahun))
        brands.add(BrandModel("BBK",false,R.drawable.ic_bbk))
        brands.add(BrandModel("Beko",false,R.drawable.ic_beko))
        brands.add(BrandModel("BGH",false,R.drawable.ic_acer))
        brands.add(BrandModel("Blaupunkt",false,R.drawable.ic_admiral))
        brands.add(BrandModel("Broksonic",false,R.drawable.ic_aiwa))
        brands.add(BrandModel("Bush",false,R.drawable.ic_akai))
        brands.add(BrandModel("CCE",false,R.drawable.ic_alba))
        brands.add(BrandModel("Celcus",false,R.drawable.ic_aoc))
        brands.add(BrandModel("Celera",false,R.drawable.ic_apex))
        brands.add(BrandModel("Changhong",false,R.drawable.ic_arcelik))
        brands.add(BrandModel("Challenger STB",false,R.drawable.ic_asus))
        brands.add(BrandModel("Challenger TV",false,R.drawable.ic_atec))
        brands.add(BrandModel("Coby",false,R.drawable.ic_atlanta))
        brands.add(BrandModel("Colby",false,R.drawable.ic_audiosonic))
        brands.add(BrandModel("Comcast STB",false,R.drawable.ic_audiovox))
        brands.add(BrandModel("Condor",false,R.drawable.ic_bahun))
        brands.add(BrandModel("Continental",false,R.drawable.ic_bbk))
        brands.add(BrandModel("Daewoo",false,R.drawable.ic_acer))
        brands.add(BrandModel("Dell",false,R.drawable.ic_admiral))
        brands.add(BrandModel("Denon",false,R.drawable.ic_aiwa))
        brands.add(BrandModel("Dick Smith",false,R.drawable.ic_akai))
        brands.add(BrandModel("Durabrand",false,R.drawable.ic_alba))
        brands.add(BrandModel("Dynex",false,R.drawable.ic_aoc))
        brands.add(BrandModel("Ecco",false,R.drawable.ic_apex))
        brands.add(BrandModel("EchoStar STB",false,R.drawable.ic_arcelik))
        brands.add(BrandModel("Elekta",false,R.drawable.ic_asus))
        brands.add(BrandModel("Element",false,R.drawable.ic_atec))
        brands.add(BrandModel("ELENBERG",false,R.drawable.ic_atlanta))
        brands.add(BrandModel("Emerson",false,R.drawable.ic_audiosonic))
        brands.add(BrandModel("Fujitsu",false,R.drawable.ic_audiovox))
        brands.add(BrandModel("Funai",false,R.drawable.ic_bahun))
        brands.add(BrandModel("GoldMaster STB",false,R.drawable.ic_bbk))
        brands.add(BrandModel("GoldStar",false,R.drawable.ic_beko))
        brands.add(BrandModel("Grundig",false,R.drawable.ic_acer))
        brands.add(BrandModel("Haier",false,R.drawable.ic_apex))
        brands.add(BrandModel("Hisense",false,R.drawable.ic_aiwa))
        brands.add(BrandModel("Hitachi",false,R.drawable.ic_admiral))
        brands.add(BrandModel("Horizon STB",false,R.drawable.ic_aiwa))
        brands.add(BrandModel("Humax",false,R.drawable.ic_akai))
        brands.add(BrandModel("Hyundai",false,R.drawable.ic_alba))
        brands.add(BrandModel("Ilo",false,R.drawable.ic_aoc))
        brands.add(BrandModel("Insignia",false,R.drawable.ic_apex))
        brands.add(BrandModel("ISymphony",false,R.drawable.ic_arcelik))
        brands.add(BrandModel("Jensen",false,R.drawable.ic_asus))
        brands.add(BrandModel("JVC",false,R.drawable.ic_atec))
        brands.add(BrandModel("Kendo",false,R.drawable.ic_atlanta))
        brands.add(BrandModel("Kogan",false,R.drawable.ic_audiosonic))
        brands.add(BrandModel("Kolin",false,R.drawable.ic_audiovox))
        brands.add(BrandModel("Konka",false,R.drawable.ic_bahun))
        brands.add(BrandModel("LG",false,R.drawable.ic_aoc))
        brands.add(BrandModel("Logik",false,R.drawable.ic_bbk))
        brands.add(BrandModel("Loewe",false,R.drawable.ic_beko))
        brands.add(BrandModel("Magnavox",false,R.drawable.ic_acer))
        brands.add(BrandModel("Mascom",false,R.drawable.ic_admiral))
        brands.add(BrandModel("Medion STB",false,R.drawable.ic_aiwa))
        brands.add(BrandModel("Medion TV",false,R.drawable.ic_akai))
        brands.add(BrandModel("Micromax",false,R.drawable.ic_alba))
        brands.add(BrandModel("Mitsai",false,R.drawable.ic_aoc))
        brands.add(BrandModel("Mitsubishi",false,R.drawable.ic_apex))
        brands.add(BrandModel("Mystery",false,R.drawable.ic_arcelik))
        brands.add(BrandModel("NEC",false,R.drawable.ic_asus))
        brands.add(BrandModel("Next STB",false,R.drawable.ic_atec))
        brands.add(BrandModel("Nexus",false,R.drawable.ic_atlanta))
        brands.add(BrandModel("NFusion STB",false,R.drawable.ic_audiosonic))
        brands.add(BrandModel("Nikai",false,R.drawable.ic_audiovox))
        brands.add(BrandModel("Niko",false,R.drawable.ic_bahun))
        brands.add(BrandModel("Noblex",false,R.drawable.ic_bbk))
        brands.add(BrandModel("OKI",false,R.drawable.ic_beko))
        brands.add(BrandModel("Olevia",false,R.drawable.ic_acer))
        brands.add(BrandModel("Onida",false,R.drawable.ic_admiral))
        brands.add(BrandModel("Orange STB",false,R.drawable.ic_aiwa))
        brands.add(BrandModel("Orion",false,R.drawable.ic_akai))
        brands.add(BrandModel("Palsonic",false,R.drawable.ic_alba))
        brands.add(BrandModel("Philco",false,R.drawable.ic_aoc))
        brands.add(BrandModel("PHILIPS",false,R.drawable.ic_apex))
        brands.add(BrandModel("Panasonic",false,R.drawable.ic_alba))
        brands.add(BrandModel("Pioneer",false,R.drawable.ic_arcelik))
        brands.add(BrandModel("Polaroid",false,R.drawable.ic_asus))
        brands.add(BrandModel("Polytron",false,R.drawable.ic_atec))
        brands.add(BrandModel("Prima",false,R.drawable.ic_atlanta))
        brands.add(BrandModel("Promac",false,R.drawable.ic_audiosonic))
        brands.add(BrandModel("Proscan",false,R.drawable.ic_audiovox))
        brands.add(BrandModel("RCA",false,R.drawable.ic_bahun))
        brands.add(BrandModel("Reliance STB",false,R.drawable.ic_bbk))
        brands.add(BrandModel("Rubin",false,R.drawable.ic_beko))
        brands.add(BrandModel("Saba",false,R.drawable.ic_acer))
        brands.add(BrandModel("SAMSUNG",false,R.drawable.ic_admiral))
        brands.add(BrandModel("Sansui",false,R.drawable.ic_admiral))
        brands.add(BrandModel("Sanyo",false,R.drawable.ic_aiwa))
        brands.add(BrandModel("Scott",false,R.drawable.ic_akai))
        brands.add(BrandModel("SEG",false,R.drawable.ic_alba))
        brands.add(BrandModel("SONY",false,R.drawable.ic_acer))
        brands.add(BrandModel("Seiki",false,R.drawable.ic_aoc))
        brands.add(BrandModel("SHARP",false,R.drawable.ic_apex))
        brands.add(BrandModel("Shivaki",false,R.drawable.ic_arcelik))
        brands.add(BrandModel("Singer",false,R.drawable.ic_asus))
        brands.add(BrandModel("Sinotec",false,R.drawable.ic_atec))
        brands.add(BrandModel("Skyworth",false,R.drawable.ic_asus))
        brands.add(BrandModel("Soniq",false,R.drawable.ic_atlanta))
        brands.add(BrandModel("Supra",false,R.drawable.ic_audiosonic))
        brands.add(BrandModel("Sylvania",false,R.drawable.ic_audiovox))
        brands.add(BrandModel("Symphonic",false,R.drawable.ic_bahun))
        brands.add(BrandModel("TataSKY STB",false,R.drawable.ic_bbk))
        brands.add(BrandModel("TCL",false,R.drawable.ic_akai))
        brands.add(BrandModel("TelStar STB",false,R.drawable.ic_beko))
        brands.add(BrandModel("Teac",false,R.drawable.ic_acer))
        brands.add(BrandModel("Technika",false,R.drawable.ic_admiral))
        brands.add(BrandModel("Telefunken",false,R.drawable.ic_aiwa))
        brands.add(BrandModel("Toshiba",false,R.drawable.ic_arcelik))
        brands.add(BrandModel("Thomson",false,R.drawable.ic_akai))
        brands.add(BrandModel("Venturer",false,R.drawable.ic_alba))
        brands.add(BrandModel("Veon",false,R.drawable.ic_aoc))
        brands.add(BrandModel("Vestel",false,R.drawable.ic_apex))
        brands.add(BrandModel("Videocon",false,R.drawable.ic_arcelik))
        brands.add(BrandModel("Videocon STB",false,R.drawable.ic_asus))
        brands.add(BrandModel("Viore",false,R.drawable.ic_atec))
        brands.add(BrandModel("Vivax",false,R.drawable.ic_atlanta))
        brands.add(BrandModel("VU",false,R.drawable.ic_audiosonic))
        brands.add(BrandModel("Vizio",false,R.drawable.ic_audiovox))
        brands.add(BrandModel("UMC",false,R.drawable.ic_bahun))
        brands.add(BrandModel("Wansa",false,R.drawable.ic_bbk))
        brands.add(BrandModel("Westinghouse",false,R.drawable.ic_beko))
        brands.add(BrandModel("Wharfedale",false,R.drawable.ic_acer))
        brands.add(BrandModel("Zenith",false,R.drawable.ic_admiral))

        // Returns the cached list itself, not a copy. Removing or replacing an entry through this
        // reference changes what every later call of getBrands returns.
        return brands
    }

    /**
     * Builds a list in which each letter gets a header entry followed by the entries whose names
     * start with that letter. For example, raw names starting S, A and S come out as: header A,
     * the A entry, header S, then the two S entries in ItemComparator order.
     */
    fun getNewBrands() : ArrayList<BrandModel> {
        // allBrands is a fresh local list on every call. It is filled only when the cache check
        // below lets the call go on. Once its entries are copied into newBrands it is dropped, so
        // only the grouped result is kept.
        val allBrands = ArrayList<BrandModel>()
        // Cache guard for the grouped list: once newBrands holds anything, it is returned as is.
        // In that case the local allBrands created above stays empty and is discarded.
        if (newBrands.size > 0) return newBrands
            // The order of adds in this block does not decide where an entry appears, because the
            // grouping and sorting after the block do that. A new entry can be appended anywhere
            // here. Its name must be non-empty, because the grouping step reads its first
            // character.
            allBrands.add(BrandModel("SONY Bravia TV - Android",false,R.drawable.ic_acer))
            allBrands.add(BrandModel("Samsung Smart TV - Tizen",false,R.drawable.ic_admiral))
            allBrands.add(BrandModel("Android TV Remote",false,R.drawable.ic_akai))
            allBrands.add(BrandModel("Roku TV Remote",false,R.drawable.ic_alba))
            allBrands.add(BrandModel("VIZIO SmartCast TV Remote",false,R.drawable.ic_aoc))
            allBrands.add(BrandModel("TCL TV - Android",false,R.drawable.ic_apex))
            allBrands.add(BrandModel("TCL TV - Roku",false,R.drawable.ic_arcelik))
            allBrands.add(BrandModel("SHARP Aquos - Android",false,R.drawable.ic_asus))
            allBrands.add(BrandModel("SHARP Aquos - Roku",false,R.drawable.ic_atec))
            allBrands.add(BrandModel("Hisense TV - Android",false,R.drawable.ic_acer))
            allBrands.add(BrandModel("AOC TV - Roku",false,R.drawable.ic_atlanta))
            allBrands.add(BrandModel("Hisense TV - Roku",false,R.drawable.ic_audiosonic))
            allBrands.add(BrandModel("Insignia TV - Roku",false,R.drawable.ic_audiovox))
            allBrands.add(BrandModel("Roku Express + Roku Media Player",false,R.drawable.ic_bahun))
            allBrands.add(BrandModel("PHILIPS TV - Android",false,R.drawable.ic_bbk))
            allBrands.add(BrandModel("Arcelik TV - Android",false,R.drawable.ic_beko))
            allBrands.add(BrandModel("Vestel TV - Android",false,R.drawable.ic_acer))
            allBrands.add(BrandModel("Sanyo TV - Roku",false,R.drawable.ic_admiral))
            allBrands.add(BrandModel("Element TV - Roku",false,R.drawable.ic_aiwa))
            allBrands.add(BrandModel("JVC TV - Roku",false,R.drawable.ic_akai))
            allBrands.add(BrandModel("RCA TV - Roku",false,R.drawable.ic_alba))
            allBrands.add(BrandModel("Magnavox TV - Roku",false,R.drawable.ic_aoc))
            allBrands.add(BrandModel("Haier TV - Roku",false,R.drawable.ic_apex))
            allBrands.add(BrandModel("PHILIPS TV - Roku",false,R.drawable.ic_arcelik))
            allBrands.add(BrandModel("Razor Forge TV - Android",false,R.drawable.ic_asus))
            allBrands.add(BrandModel("LeEco - Android",false,R.drawable.ic_atec))
            allBrands.add(BrandModel("Google Nexus - Android",false,R.drawable.ic_atlanta))
            allBrands.add(BrandModel("Xiaomi Mi Box - Android",false,R.drawable.ic_audiosonic))
            allBrands.add(BrandModel("LMT TV iek\u0101rta - Android",false,R.drawable.ic_audiovox))
            allBrands.add(BrandModel("Nvidia Shield - Android",false,R.drawable.ic_bahun))
            allBrands.add(BrandModel("LEONET LifeStick - Android",false,R.drawable.ic_bbk))
            allBrands.add(BrandModel("Toshiba TV - Android",false,R.drawable.ic_beko))
            allBrands.add(BrandModel("Sanyo TV - Android",false,R.drawable.ic_acer))
            allBrands.add(BrandModel("Skyworth TV - Android",false,R.drawable.ic_admiral))
            allBrands.add(BrandModel("Westinghouse TV - Roku",false,R.drawable.ic_aiwa))
            allBrands.add(BrandModel("Westinghouse TV - Android",false,R.drawable.ic_akai))
            allBrands.add(BrandModel("Thomson TV - Android",false,R.drawable.ic_alba))
            allBrands.add(BrandModel("BAUHN TV - Android",false,R.drawable.ic_aoc))
            allBrands.add(BrandModel("Infomir MAGic Box - Android",false,R.drawable.ic_apex))
            allBrands.add(BrandModel("Vodafone TV - Android",false,R.drawable.ic_arcelik))
            allBrands.add(BrandModel("ChromeCast",false,R.drawable.ic_asus))
            allBrands.add(BrandModel("KAON 4K - Android",false,R.drawable.ic_atec))
            allBrands.add(BrandModel("FreeBox Mini 4K - Android",false,R.drawable.ic_atlanta))
            allBrands.add(BrandModel("Tsuyata Stick - Android",false,R.drawable.ic_audiosonic))
            allBrands.add(BrandModel("Aconatic - Android",false,R.drawable.ic_bahun))
            allBrands.add(BrandModel("Aiwa TV - Android",false,R.drawable.ic_bbk))
            allBrands.add(BrandModel("ANAM - Android",false,R.drawable.ic_bbk))
            allBrands.add(BrandModel("Anker - Android",false,R.drawable.ic_beko))
            allBrands.add(BrandModel("ASANZO - Android",false,R.drawable.ic_acer))
            allBrands.add(BrandModel("Asus - Android",false,R.drawable.ic_admiral))
            allBrands.add(BrandModel("Ayonz - Android",false,R.drawable.ic_aiwa))
            allBrands.add(BrandModel("BenQ - Android",false,R.drawable.ic_akai))
            allBrands.add(BrandModel("Blaupunkt - Android",false,R.drawable.ic_alba))
            allBrands.add(BrandModel("Casper - Android",false,R.drawable.ic_aoc))
            allBrands.add(BrandModel("CG - Android",false,R.drawable.ic_apex))
            allBrands.add(BrandModel("Changhong - Android",false,R.drawable.ic_arcelik))
            allBrands.add(BrandModel("Chimei - Android",false,R.drawable.ic_asus))
            allBrands.add(BrandModel("CHiQ - Android",false,R.drawable.ic_atec))
            allBrands.add(BrandModel("Condor - Android",false,R.drawable.ic_atlanta))
            allBrands.add(BrandModel("Dish TV - Android",false,R.drawable.ic_audiosonic))
            allBrands.add(BrandModel("Eko - Android",false,R.drawable.ic_audiovox))
            allBrands.add(BrandModel("Elsys - Android",false,R.drawable.ic_bahun))
            allBrands.add(BrandModel("Ematic - Android",false,R.drawable.ic_bbk))
            allBrands.add(BrandModel("ENTV - Android",false,R.drawable.ic_beko))
            allBrands.add(BrandModel("EPSON - Android",false,R.drawable.ic_acer))
            allBrands.add(BrandModel("ESTLA - Android",false,R.drawable.ic_admiral))
            allBrands.add(BrandModel("Foxcom - Android",false,R.drawable.ic_aiwa))
            allBrands.add(BrandModel("FPT Play - Android",false,R.drawable.ic_akai))
            allBrands.add(BrandModel("Funai - Android",false,R.drawable.ic_alba))
            allBrands.add(BrandModel("Globe Telecom - Android",false,R.drawable.ic_aoc))
            allBrands.add(BrandModel("Haier - Android",false,R.drawable.ic_apex))
            allBrands.add(BrandModel("Hansung - Android",false,R.drawable.ic_arcelik))
            allBrands.add(BrandModel("HORIZON - Android",false,R.drawable.ic_atec))
            allBrands.add(BrandModel("IFFalcon - Android",false,R.drawable.ic_atlanta))
            allBrands.add(BrandModel("Infinix - Android",false,R.drawable.ic_audiosonic))
            allBrands.add(BrandModel("Iriver - Android",false,R.drawable.ic_audiovox))
            allBrands.add(BrandModel("Itel - Android",false,R.drawable.ic_bahun))
            allBrands.add(BrandModel("JBL - Android",false,R.drawable.ic_bbk))
            allBrands.add(BrandModel("JVC - Android",false,R.drawable.ic_beko))
            allBrands.add(BrandModel("KIVI - Android",false,R.drawable.ic_acer))
            allBrands.add(BrandModel("KODAK - Android",false,R.drawable.ic_admiral))
            allBrands.add(BrandModel("Kogan - Android",false,R.drawable.ic_aiwa))
            allBrands.add(BrandModel("KOODA - Android",false,R.drawable.ic_akai))
            allBrands.add(BrandModel("Linsar - Android",false,R.drawable.ic_alba))
            allBrands.add(BrandModel("Llyod - Android",false,R.drawable.ic_aoc))
            allBrands.add(BrandModel("LUCOMS - Android",false,R.drawable.ic_apex))
            allBrands.add(BrandModel("Marcel - Android",false,R.drawable.ic_arcelik))
            allBrands.add(BrandModel("MarQ - Android",false,R.drawable.ic_asus))
            allBrands.add(BrandModel("Mediabox - Android-",false,R.drawable.ic_atec))
            allBrands.add(BrandModel("Micromax - Android",false,R.drawable.ic_atlanta))
            allBrands.add(BrandModel("Motorola - Android",false,R.drawable.ic_audiosonic))
            allBrands.add(BrandModel("MyBox - Android",false,R.drawable.ic_audiovox))
            allBrands.add(BrandModel("Nokia - Android",false,R.drawable.ic_bahun))
            allBrands.add(BrandModel("OnePlus - Android",false,R.drawable.ic_bbk))
            allBrands.add(BrandModel("Orange - Android",false,R.drawable.ic_beko))
            allBrands.add(BrandModel("Panasonic - Android",false,R.drawable.ic_acer))
            allBrands.add(BrandModel("PIXELA - Android  ",false,R.drawable.ic_admiral))
            allBrands.add(BrandModel("Polaroid - Android",false,R.drawable.ic_aiwa))
            allBrands.add(BrandModel("PRISM Korea - Android",false,R.drawable.ic_akai))
            allBrands.add(BrandModel("RCA - Android",false,R.drawable.ic_alba))
            allBrands.add(BrandModel("RFL Electronics - Android",false,R.drawable.ic_aoc))
            allBrands.add(BrandModel("Robi Axiata - Android",false,R.drawable.ic_apex))
            allBrands.add(BrandModel("Sceptre - Android",false,R.drawable.ic_arcelik))
            allBrands.add(BrandModel("Seiki - Android",false,R.drawable.ic_asus))
            allBrands.add(BrandModel("SFR - Android",false,R.drawable.ic_atec))
            allBrands.add(BrandModel("SMARTEVER - Android",false,R.drawable.ic_atlanta))
            allBrands.add(BrandModel("SONIQ Australia - Android",false,R.drawable.ic_audiosonic))
            allBrands.add(BrandModel("Syinix - Android",false,R.drawable.ic_audiovox))
            allBrands.add(BrandModel("Telekom Malaysia - Android",false,R.drawable.ic_bahun))
            allBrands.add(BrandModel("Tempo - Android",false,R.drawable.ic_bbk))
            allBrands.add(BrandModel("Theham - Android",false,R.drawable.ic_beko))
            allBrands.add(BrandModel("TPV (Philips EMEA) - Android",false,R.drawable.ic_acer))
            allBrands.add(BrandModel("Truvii - Android",false,R.drawable.ic_admiral))
            allBrands.add(BrandModel("Turbo-X - Android",false,R.drawable.ic_aiwa))
            allBrands.add(BrandModel("UMAX - Android",false,R.drawable.ic_akai))
            allBrands.add(BrandModel("Videostrong - Android",false,R.drawable.ic_alba))
            allBrands.add(BrandModel("VinSmart - Android",false,R.drawable.ic_aoc))
            allBrands.add(BrandModel("VU Television - Android",false,R.drawable.ic_apex))
            allBrands.add(BrandModel("Walton - Android",false,R.drawable.ic_arcelik))
            allBrands.add(BrandModel("Witooth - Android",false,R.drawable.ic_asus))
            allBrands.add(BrandModel("XGIMI Technology - Android",false,R.drawable.ic_atec))
            allBrands.add(BrandModel("ATVIO - Roku",false,R.drawable.ic_atlanta))
            allBrands.add(BrandModel("InFocus - Roku",false,R.drawable.ic_audiosonic))
            allBrands.add(BrandModel("Element - Roku",false,R.drawable.ic_audiovox))
            allBrands.add(BrandModel("Hitachi - Roku",false,R.drawable.ic_bahun))
            allBrands.add(BrandModel("Onn - Roku",false,R.drawable.ic_bbk))
            allBrands.add(BrandModel("Polaroid - Roku",false,R.drawable.ic_beko))
            allBrands.add(BrandModel("Daewoo - Android",false,R.drawable.ic_acer))
            allBrands.add(BrandModel("Kalley - Android",false,R.drawable.ic_admiral))
            allBrands.add(BrandModel("Ecostar - Android",false,R.drawable.ic_aiwa))
            allBrands.add(BrandModel("Coocaa - Android",false,R.drawable.ic_akai))
            allBrands.add(BrandModel("Hathway - Android",false,R.drawable.ic_alba))
            allBrands.add(BrandModel("HQ - Android",false,R.drawable.ic_aoc))
            allBrands.add(BrandModel("Konka - Android",false,R.drawable.ic_apex))
            allBrands.add(BrandModel("Premier - Android",false,R.drawable.ic_arcelik))
            allBrands.add(BrandModel("Riviera - Android",false,R.drawable.ic_asus))
            allBrands.add(BrandModel("EON Smart Box - Android",false,R.drawable.ic_atec))
            allBrands.add(BrandModel("B UHD - Android",false,R.drawable.ic_atlanta))
            allBrands.add(BrandModel("Artel - Android",false,R.drawable.ic_audiosonic))
            allBrands.add(BrandModel("Metz - Android",false,R.drawable.ic_audiovox))
            allBrands.add(BrandModel("Orient - Android",false,R.drawable.ic_bahun))
            allBrands.add(BrandModel("Mystery - Android",false,R.drawable.ic_bbk))
            allBrands.add(BrandModel("ELENBERG - Android",false,R.drawable.ic_beko))
            allBrands.add(BrandModel("Prestigio - Android",false,R.drawable.ic_acer))
            allBrands.add(BrandModel("TIM Vision Box - Android",false,R.drawable.ic_admiral))
            allBrands.add(BrandModel("Philco - Android",false,R.drawable.ic_aiwa))
            allBrands.add(BrandModel("Hi Level - Android",false,R.drawable.ic_akai))
            allBrands.add(BrandModel("Ghia - Android",false,R.drawable.ic_alba))
            allBrands.add(BrandModel("Iris - Android",false,R.drawable.ic_aoc))
            allBrands.add(BrandModel("Sunny - Android",false,R.drawable.ic_apex))
            allBrands.add(BrandModel("Nasco - Android",false,R.drawable.ic_arcelik))
            allBrands.add(BrandModel("Caixun - Android",false,R.drawable.ic_asus))
            allBrands.add(BrandModel("Prestiz - Android",false,R.drawable.ic_atec))
            allBrands.add(BrandModel("Axen - Android",false,R.drawable.ic_atlanta))
            allBrands.add(BrandModel("Noblex - Android",false,R.drawable.ic_audiosonic))
            allBrands.add(BrandModel("Indurama - Android",false,R.drawable.ic_audiovox))
            allBrands.add(BrandModel("Sansui - Android",false,R.drawable.ic_bahun))
            allBrands.add(BrandModel("Stream - Android",false,R.drawable.ic_bbk))
            allBrands.add(BrandModel("Onida - Android",false,R.drawable.ic_beko))
            allBrands.add(BrandModel("Sinotec - Android",false,R.drawable.ic_acer))
            allBrands.add(BrandModel("Polytron - Android",false,R.drawable.ic_admiral))
            allBrands.add(BrandModel("RealMe - Android",false,R.drawable.ic_aiwa))
            allBrands.add(BrandModel("Vitron - Android",false,R.drawable.ic_akai))
        // Group by upper-cased first letter; each group gets a header entry followed by its sorted items
        val sordedMap = allBrands.groupBy { it.brandName.first().uppercaseChar() }
        // groupBy keeps its keys in the order each letter first appears in allBrands, which here
        // begins S, A, R, V, T. Without this step the S group would be emitted first. toSortedMap
        // orders the keys by Char value, so 'A' comes before 'B' and so on to 'Z'. A first
        // character that is a digit would sort before 'A', since digits have lower codes.
        val map = sordedMap.toSortedMap()
        // Only the copying into newBrands is inside the try; the grouping and sorting of keys
        // above run outside it.
        try {
            // Walks the groups in ascending key order. brandBorder is the letter for the group and
            // brandList is the list of entries that share it, still in allBrands order.
            for ((brandBorder, brandList) in map.entries) {
                // The header entry carries the letter as its name, true as the second argument and
                // -1 in place of a drawable id. Together these three values set it apart from the
                // real entries, which all pass false and an R.drawable id. Code that reads this
                // list has to expect -1 here rather than a valid resource id.
                newBrands.add(BrandModel(brandBorder.toString(), true, -1))
                // Each group is sorted with ItemComparator before it is appended. Within a letter,
                // the order comes from that comparator; across letters, it comes from the sorted
                // map. sortedWith returns a new list and leaves brandList and allBrands unchanged.
                newBrands.addAll(brandList.sortedWith(ItemComparator<BrandModel>()))
            }
        } catch (e: Exception) {
            // The exception is caught and not rethrown. A new Exception holding the original
            // message is passed to EventUtils.recordException, and only the message is copied into
            // it, not the original exception as its cause. The method then goes on to return
            // newBrands with whatever headers and groups were added before the failure.
            val fbErr = Exception("getBrandsNew exc  \n ${e.message}")
            EventUtils.recordException(fbErr)
        }
        // Returns the cached instance. Any later call takes the early return at the size check and
        // gets this same list without rebuilding it.
        return newBrands
    }

    /**Popular devices
     */
    fun getPopularDevices(): ArrayList<BrandModel> {
        // Same cache pattern as getBrands, written as a size==0 test. The nine entries are added
        // only while popularDevices is empty, and every call returns the shared list. Unlike the
        // other two lists, each entry here has a different ic_ drawable.
        if (popularDevices.size==0) {
            popularDevices.add(BrandModel("Roku TV",false,R.drawable.ic_roku))
            popularDevices.add(BrandModel("SAMSUNG TV",false,R.drawable.ic_samsungtv))
            popularDevices.add(BrandModel("Haier TV",false,R.drawable.ic_haiertv))
            popularDevices.add(BrandModel("TCL TV",false,R.drawable.ic_tcltv))
            popularDevices.add(BrandModel("SONY TV",false,R.drawable.ic_sony))
            popularDevices.add(BrandModel("Toshiba TV",false,R.drawable.ic_toshibatv))
            popularDevices.add(BrandModel("PANASONIC TV",false,R.drawable.ic_panasonic))
            popularDevices.add(BrandModel("Sharp TV",false,R.drawable.ic_sharp))
            popularDevices.add(BrandModel("Phillips TV",false,R.drawable.ic_philips))
        }
        return popularDevices
    }
    @JvmField
    val popularDevices = ArrayList<BrandModel>()
    /**
     * Holds the letter-grouped list with its header entries; getNewBrands fills it and then
     * returns it.
     */
    @JvmField
    val newBrands = ArrayList<BrandModel>()
    /**
     * Holds the flat, unsorted list; getBrands fills it once and then returns it.
     */
    @JvmField
    val brands = ArrayList<BrandModel>()
}
