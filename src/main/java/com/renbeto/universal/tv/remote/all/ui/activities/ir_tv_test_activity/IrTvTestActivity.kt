/*
 * Shows one brand's remote code sets as a numbered sequence for the user to step through. onCreate
 * inflates a layout and checks that its required views exist. It wraps nine of them in
 * ImageGridBinding and picks the code-set list from the brand name in the launching intent. It
 * stores that list in codeSets and shows the starting position as "currentIndex/size". Clicks on
 * the next, previous, volume, extra and back controls go to listener objects built with this
 * activity. A back press shows an interstitial through myFullScreenAd instead of closing the
 * screen directly. binding is set only in onCreate, so anything that reads it must run after that
 * point.
 */
package com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_test_activity

import app.ui.listeners2.ActivityClickListener
import app.analytics.ConsumerController
import app.databinding.ImageGridBinding
import irtest.BackClickListener
import irtest.BackInterCallback
import irtest.InterDismissListener
import irtest.InterLoadedListener
import irtest.NextClickListener
import irtest.PrevClickListener
import irtest.VolumeAdCallback
import androidx.viewbinding.ViewBindings
import android.view.View
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IrTvTestActivity : Hilt_IrTvTestActivity() {
    /**
     * Starts at FIRST_INDEX + 1, which is 1, so the caption counts from one. For Emerson's ten
     * sets the first caption reads "1/10".
     */
    var currentIndex = FIRST_INDEX + 1
    companion object{
        const val FIRST_INDEX = 0
    }
    /**
     * Hilt fills this field during super.onCreate, so it must not be read before that call
     * returns.
     */
    @Inject
    lateinit var consumerController: ConsumerController
    /**
     * Assigned only in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ImageGridBinding
    /** The brand's code sets, in the order the test steps through them. */
    var codeSets: List<String> = emptyList()

    /**
     * Back navigation goes through the interstitial flow rather than finishing here. The callbacks
     * passed in showBackInterstitialAd decide what happens next.
     */
    override fun handleBackPress() {
        showBackInterstitialAd()
    }

    /**
     * The activity's lifecycle and lifecycleScope are passed so the ad work is bound to this
     * screen. The two strings label the screen and the back-interstitial setting.
     * InterLoadedListener is passed as onFailed and InterDismissListener as onDone, so the failure
     * path and the dismiss path are handled separately.
     */
    fun showBackInterstitialAd() {
        myFullScreenAd.showInterstitialAd(
            lifecycle,
            lifecycleScope,
            BackInterCallback(this@IrTvTestActivity, 0),
            "IrTvTestActivity",
            "IrTvTestBackInterEnable",
            onFailed = InterLoadedListener(this@IrTvTestActivity),
            onDone = InterDismissListener(this@IrTvTestActivity)
        )
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: it restores state and, for a Hilt entry point, performs field
        // injection.
        super.onCreate(savedInstanceState)
        // Inflated with a null parent and attachToRoot false. The resulting root view is later
        // cast and handed to setContentView.
        val view = layoutInflater.inflate(2131623978, null, false)

        // Bind the layout's views, failing on the first required view that is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup below searches the inflated tree. If a view is absent, missingView throws a
        // NullPointerException naming that resource, so startup stops at the first gap. Lookups
        // whose result is not stored only confirm that the view is present. The stored ones become
        // the binding's fields.
        val button = ViewBindings.findChildViewById<View>(view, 2131427511) as AppCompatButton? ?: missingView(2131427511)
        ViewBindings.findChildViewById<View>(view, 2131427989) as AppCompatImageView? ?: missingView(2131427989)
        ViewBindings.findChildViewById<View>(view, 2131427990) as AppCompatImageView? ?: missingView(2131427990)
        ViewBindings.findChildViewById<View>(view, 2131427997) as AppCompatImageView? ?: missingView(2131427997)
        ViewBindings.findChildViewById<View>(view, 2131427998) as AppCompatImageView? ?: missingView(2131427998)
        ViewBindings.findChildViewById<View>(view, 2131428001) as AppCompatImageView? ?: missingView(2131428001)
        val icon1 = ViewBindings.findChildViewById<View>(view, 2131428003) as AppCompatImageView? ?: missingView(2131428003)
        ViewBindings.findChildViewById<View>(view, 2131428012) as AppCompatImageView? ?: missingView(2131428012)
        val imgVolumeOn = ViewBindings.findChildViewById<View>(view, 2131428016) as AppCompatImageView? ?: missingView(2131428016)
        val icon3 = ViewBindings.findChildViewById<View>(view, 2131428017) as AppCompatImageView? ?: missingView(2131428017)
        val icon4 = ViewBindings.findChildViewById<View>(view, 2131428046) as AppCompatImageView? ?: missingView(2131428046)
        val firstLayout = ViewBindings.findChildViewById<View>(view, 2131428211) as ConstraintLayout? ?: missingView(2131428211)
        val secondLayout = ViewBindings.findChildViewById<View>(view, 2131428212) as ConstraintLayout? ?: missingView(2131428212)
        val thirdLayout = ViewBindings.findChildViewById<View>(view, 2131428213) as ConstraintLayout? ?: missingView(2131428213)
        ViewBindings.findChildViewById<View>(view, 2131428813) as AppCompatTextView? ?: missingView(2131428813)
        ViewBindings.findChildViewById<View>(view, 2131428927) as AppCompatTextView? ?: missingView(2131428927)
        ViewBindings.findChildViewById<View>(view, 2131428931) as AppCompatTextView? ?: missingView(2131428931)
        ViewBindings.findChildViewById<View>(view, 2131428932) as AppCompatTextView? ?: missingView(2131428932)
        ViewBindings.findChildViewById<View>(view, 2131428933) as AppCompatTextView? ?: missingView(2131428933)
        val caption = ViewBindings.findChildViewById<View>(view, 2131428942) as AppCompatTextView? ?: missingView(2131428942)
        ViewBindings.findChildViewById<View>(view, 2131428943) as AppCompatTextView? ?: missingView(2131428943)
        // The inflated root must itself be a ConstraintLayout, or this cast throws
        // ClassCastException.
        val root = view as ConstraintLayout
        // The constructor takes the root followed by the nine kept views, in this exact order.
        // Swapping two arguments of the same type would compile but wire the wrong views.
        binding = ImageGridBinding(root, button, icon1, imgVolumeOn, icon3, icon4,
            firstLayout, secondLayout, thirdLayout, caption)
        // The binding's root becomes the content view, so the listeners below attach to the views
        // the user actually sees.
        setContentView(root)

        // icon4 receives a listener built with this activity and the value 1.
        binding.icon4.setOnClickListener(ActivityClickListener(this@IrTvTestActivity, 1))
        // The on-screen button uses its own back listener, separate from the system back path in
        // handleBackPress.
        binding.button.setOnClickListener(BackClickListener(this@IrTvTestActivity))

        // Without the extra, the brand defaults to "SAMSUNG". That matches no branch below, so the
        // list becomes ["SAMSUNG"] and the caption reads "1/1".
        val irBrand = intent.getStringExtra("key_ir_brand_name") ?: "SAMSUNG"

        // Branches match the brand string exactly and case-sensitively. For example, "rca" falls
        // to else and yields a one-item list holding the raw brand name. Within each list,
        // position decides the order in which sets are stepped through.
        val imagesLis = when (irBrand) {
            "Emerson" -> {
                // Ten entries, so the caption starts at "1/10".
                listOf(
                    "Emerson-Generic",
                    "Emerson-1",
                    "Emerson-13in",
                    "Emerson-TC-1375",
                    "Emerson-65",
                    "Emerson-134",
                    "Emerson-LC195A",
                    "Emerson-LC195B",
                    "Emerson-LC320A",
                    "Emerson-LC320B",
                )
            }

            "RCA" -> {
                // Six entries. "RCA-Generic" comes first, so it is the set at position 1.
                listOf(
                    "RCA-Generic",
                    "RCA-TV",
                    "RCA-DTV",
                    "RCA-42PA30RQ",
                    "RCA-RLDED3258A-B",
                    "RCA-RLDED3258A-C",
                )
            }

            "Philco" -> {
                // Three entries. Here the generic set is written with a space rather than a
                // hyphen.
                listOf(
                    "Philco Generic",
                    "Philco-1Series",
                    "Philco-2Series",
                )
            }

            "Magnavox" -> {
                // Only the first entry carries the brand name. The rest are bare model strings, so
                // nothing should assume each entry starts with the brand.
                listOf(
                    "Magnavox Generic",
                    "15Mf050v17",
                    "15MF605T",
                    "42MF230A37",
                    "37MF337B",
                )
            }

            "Dynex" -> {
                // Two entries, giving a starting caption of "1/2".
                listOf("Dynex Generic", "Dynex 1")
            }

            "Logik" -> {
                // Six entries: the generic set followed by five numbered ones.
                listOf(
                    "Logik-Generic",
                    "Logik-1",
                    "Logik-2",
                    "Logik-3",
                    "Logik-4",
                    "Logik-5",
                )
            }

            "Insignia" -> {
                // The first entry is the bare brand name. The others use underscores, not hyphens.
                listOf(
                    "Insignia",
                    "Insignia_NS-Series",
                    "Insignia_IS-Series",
                )
            }

            "Soniq" -> {
                // Four entries; the last two differ only by their final letter.
                listOf(
                    "Soniq Generic",
                    "Soniq 2142",
                    "Soniq E",
                    "Soniq O",
                )
            }

            "Polaroid" -> {
                // Five entries and no generic set, so the test begins at a specific model.
                listOf(
                    "Polaroid TLXB",
                    "Polaroid FLM1511",
                    "Polaroid FLM 3701",
                    "Polaroid FLM1514B",
                    "Polaroid TTM2401",
                )
            }

            "Palsonic" -> listOf("Palsonic Generic", "Palsonic 1")
            "Sylvania" -> listOf("Universal", "TV-0150", "STR-2127S")
            "Zenith" -> listOf("Zenith-1", "Zenith-2", "Zenith-3", "Zenith-4", "Zenith-5")
            "Mitsubishi" -> listOf("Mitsubishi_E", "Mitsubishi_O")
            "Loewe" -> listOf("Loewe Generic", "Loewe 1")
            "Element" -> listOf("Element_FLX_O", "Element_FLX_E")
            "Supra" -> listOf("Supra-Generic", "Supra-1", "Supra-2", "Supra-3")
            "Jensen" -> listOf("Jensen-Generic", "Jensen-1")
            "Hitachi" -> listOf("Hitachi HDTV", "Hitachi UK", "Hitachi Ultravision", "Hitachi LCD", "Hitachi LE32H405")
            "AOC" -> listOf("AOC-Generic", "AOC-1", "AOC-2")
            "Westinghouse" -> listOf("Westinghouse-L32W1", "Westinghouse-RMT15", "Westinghouse-Generic")
            "NEC" -> listOf("NEC-1", "NEC-2", "NEC-3", "NEC-4", "NEC-5")
            "Prima" -> listOf("Prima Generic", "Prima 0")
            "Funai" -> listOf("Funai Generic", "Funai 1")
            "Niko" -> listOf("Niko Generic", "Niko 1")
            "Akai" -> listOf("Akai-1", "Akai-2", "Akai-3", "Akai-4", "Akai-5", "Akai-6", "Akai-7", "Akai-8", "Akai-9", "Akai-10", "Akai-11", "Akai-12")
            "JVC" -> listOf("JVC-Generic", "JVC-RM-C542", "JVC-RM-C670", "JVC-RM-C728")
            "CCE" -> listOf("CCE Generic", "CCE 0")
            "Wharfedale" -> listOf("Wharfedale-Generic", "Wharfedale-1", "Wharfedale-2")
            "Hyundai" -> listOf("Hyundai-Generic", "Hyundai-1", "Hyundai-2")
            "Apex" -> listOf("Apex-Generic", "Apex-1", "Apex-2")
            "Nexus" -> listOf("Nexus-Generic", "Nexus-1")
            "Thomson" -> listOf("Thomson-Generic", "Thomson-1")
            "Technika" -> listOf("Technika-Generic", "Technika-1", "Technika-2")
            "Mascom" -> listOf("Mascom-Generic", "Mascom-1", "Mascom-2", "Mascom-3", "Mascom-4")
            "Aiwa" -> listOf("Aiwa Generic", "Aiwa LCT2060")
            "Daewoo" -> listOf("Daewoo Generic", "Daewoo CTS2090")
            "Alba" -> listOf("Alba Generic", "Alba 1")
            "Skyworth" -> listOf("Skyworth E", "Skyworth O")
            "Orion" -> listOf("Orion-1", "Orion-2", "Orion-3", "Orion-4", "Orion-5")
            "Viore" -> listOf("Viore 08", "Viore 15")
            "AudioVox" -> listOf("AudioVox-Generic", "AudioVox-1", "AudioVox-2")
            "Medion STB" -> listOf("MedionSTB-Generic", "MedionSTB-1", "MedionSTB-2", "MedionSTB-3", "MedionSTB-4", "MedionSTB-5", "MedionSTB-6")
            "Atlanta DTH/STB" -> listOf("Atlanta-Generic", "Atlanta-1", "Atlanta-2", "Atlanta-3")
            "SEG" -> listOf("SEG Generic", "SEG 1")
            "Coby" -> listOf("Coby-Generic", "Coby-1", "Coby-2", "Coby-3")
            "Grundig" -> listOf("Elegance", "GT-1401")
            "Durabrand" -> listOf("Durabrand Generic", "Durabrand 1")
            "Pioneer" -> listOf("Elite-Pro107", "Elite-Pro117", "Elite-Pro119", "Elite-Pro510", "Elite-Pro610", "Elite-Pro620", "Elite-Pro1000")
            "Dick Smith" -> listOf("DickSmith Generic", "DickSmith 1")
            "Medion TV" -> listOf("Medion-Generic", "Medion-1", "Medion-2", "Medion-3")
            "Haier" -> listOf("Haier-1", "Haier-2", "Haier-3", "Haier-4", "Haier-5", "Haier-6", "Haier-7", "Haier-8",
                "Haier-L32b1120c", "Haier-TN201AUV", "Haier-TV131AUV")
            "Next STB" -> listOf("Next-Generic", "Next-1", "Next-2")
            "Videocon STB" -> listOf("VideoCon-STB 1", "STB 2")
            "GoldMaster STB" -> listOf("GoldMaster-1", "GoldMaster-2")
            "GoldStar" -> listOf("GoldStar-1", "GoldStar-2")
            "Bahun" -> listOf("Bahun Generic", "Bahun 0")
            "Changhong" -> listOf("Changhong Generic", "Changhong 1")
            "Sinotec" -> listOf("Sinotec Generic", "Sinotec 1")
            "Mystery" -> listOf("Mystery Generic", "Mystery 1")
            "Olevia" -> listOf("Olevia-Generic", "Olevia-1")

            else -> listOf(irBrand)
        }

        // Update caption text
        val size = imagesLis.size
        // Stored before any listener is attached, so a click handler that reads codeSets sees this
        // brand's list.
        codeSets = imagesLis
        // Uses the starting index over the list length, such as "1/6" for RCA. No later caption
        // update appears in onCreate.
        binding.caption.text = "$currentIndex/$size"

        // The volume icon gets an ad-gated click handler. It receives the list size and the list
        // itself, along with a screen label and the volume-interstitial setting name.
        binding.imgVolumeOn.setAdClickListener(
            lifecycleScope,
            activity,
            "IrTvTestActivity",
            "IrTvTestVolumeInterEnable",
            VolumeAdCallback(this@IrTvTestActivity, size, imagesLis)
        )
        // icon1 advances and icon3 goes back. Both listeners are built with this activity and are
        // attached only after the list is stored.
        binding.icon1.setOnClickListener(NextClickListener(this@IrTvTestActivity))
        binding.icon3.setOnClickListener(PrevClickListener(this@IrTvTestActivity))
    }
}
