/*
 * Runs an IR remote screen for the brand passed in the intent. onCreate sends every remote button
 * to one shared RemoteClickListener, shows the brand name and sets brand-specific rows, then
 * checks for IR hardware and for ConsumerController availability. When both checks pass, it stores
 * the device in the background, may show a one-time instruction dialog and loads the brand's code
 * list into cachedArray off the main thread. If either check fails, it shows an unavailable dialog
 * whose callback finishes the activity. A back press goes through an interstitial ad and finishes
 * afterwards, whether or not the ad shows.
 */
package com.renbeto.universal.tv.remote.all.ui.activities.ir_remote_activity

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.ui.callbacks.RemoteClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CalculatorBinding
import ircodes.IrCodeList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.ConsumerController
import app.analytics.EventUtils
import app.analytics.saveIRTvDevice

@AndroidEntryPoint
class IrRemoteActivity : Hilt_IrRemoteActivity() {

    /**
     * Holds the result of the system feature check in onCreate.
     */
    var hasIrBlaster: Boolean = false
    /**
     * Null until the IO coroutine finishes loading the codes, and it stays null when IR is
     * unavailable, so a reader must handle null.
     */
    var cachedArray: SparseArray<Any?>? = null
    @Inject lateinit var consumerController: ConsumerController
    @Inject lateinit var binding: CalculatorBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Logged on every creation, including after recreation.
        EventUtils.logEvent(activity, "IR_Remote_Launch")
        with(binding) {
            // Tapping the screen view closes the remote with no ad, unlike a back press.
            screen.setOnClickListener { finish() }
            moreButton.setOnClickListener(clickListener)
            deleteButton.setOnClickListener(clickListener)
            shareButton.setOnClickListener(clickListener)
            backButton.setOnClickListener(clickListener)
            button16.setOnClickListener(clickListener)
            button7.setOnClickListener(clickListener)
            button8.setOnClickListener(clickListener)
            button9.setOnClickListener(clickListener)
            button10.setOnClickListener(clickListener)
            button11.setOnClickListener(clickListener)
            button12.setOnClickListener(clickListener)
            button13.setOnClickListener(clickListener)
            button14.setOnClickListener(clickListener)
            button15.setOnClickListener(clickListener)
            button6.setOnClickListener(clickListener)
            button20.setOnClickListener(clickListener)
            cancelButton.setOnClickListener(clickListener)
            okButton.setOnClickListener(clickListener)
            button18.setOnClickListener(clickListener)
            button17.setOnClickListener(clickListener)
            button21.setOnClickListener(clickListener)
            button2.setOnClickListener(clickListener)
            button3.setOnClickListener(clickListener)
            button4.setOnClickListener(clickListener)
            button5.setOnClickListener(clickListener)
            button1.setOnClickListener(clickListener)
            // With no extra, the screen behaves as the SAMSUNG remote.
            val brand = intent.getStringExtra("key_ir_brand_name") ?: "SAMSUNG"
            display.text = brand
            // Exact, case-sensitive match, so button19 is wired and shown only for "LG".
            if (brand == "LG") {
                button19.isVisible = true
                button19.setOnClickListener(clickListener)
            } else button19.isVisible = false
            // Lets the user flip rowBottom at any time, whatever initial state the brand check
            // below gives it.
            logo.setOnClickListener {
                rowBottom.isVisible = !rowBottom.isVisible
            }
            // For Denon, Vizio and Toshiba, row is shown and rowBottom is hidden; for every other
            // brand it is the reverse.
            if (brand == "Denon" || brand == "Vizio" || brand == "Toshiba") {
                row.isVisible = true
                rowBottom.isVisible = false
            } else {
                row.isVisible = false
                rowBottom.isVisible = true
            }

            val packageManager = applicationContext.packageManager

            // Checks for the platform feature that marks a consumer IR transmitter.
            hasIrBlaster = packageManager.hasSystemFeature("android.hardware.consumerir")
            if (hasIrBlaster) {
                EventUtils.logEvent(activity, "IR_Supported")
                if (consumerController.isAvailable()) {
                    val helper = dialogUtils
                    try {
                        // This scope is not tied to the lifecycle, so the save keeps running if
                        // the activity finishes first; -1 and null are passed as given.
                        CoroutineScope(Dispatchers.IO).launch {
                            saveIRTvDevice(helper, -1, brand, null)
                        }
                    } catch (e: Exception) {
                    }

                    // The dialog appears only while the preference is false or absent.
                    if (sharedPref.preferences.getBoolean("isRemoteInstructionDone", false).not()) {
                        val activity = activity
                        val dialog = Dialog(activity)
                        val dialogView = activity.layoutInflater.inflate(2131624093, null, false)
                        val layout = dialogView as ConstraintLayout

                        // Fails with the id of the first child view the layout is missing
                        fun requireChild(id: Int): TextView =
                            ViewBindings.findChildViewById<TextView>(dialogView, id)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + dialogView.resources.getResourceName(id)
                                )
                        // These lookups confirm that the inflated layout holds the required views;
                        // only proceedButton is kept.
                        requireChild(2131428826)
                        val proceedButton = requireChild(2131428859)
                        requireChild(2131428917)

                        // Android requires window features to be requested before content is set,
                        // so this call must stay ahead of setContentView.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(layout)
                        dialog.setCancelable(true)
                        // E.g. a 1080 px wide screen gives (1080 * 0.87).toInt() = 939 px.
                        val width = (activity.resources.displayMetrics.widthPixels * 0.87).toInt()
                        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                        dialog.show()
                        // Proceed only dismisses; because the dialog is cancelable, back or an
                        // outside touch also closes it.
                        proceedButton.setOnClickListener { dialog.dismiss() }
                    }
                    EventUtils.logEvent(activity, "Consumer_Manager_Available")
                    // lifecycleScope is cancelled on destroy, so cachedArray may never be set if
                    // the activity closes during the load.
                    lifecycleScope.launch(Dispatchers.IO) {
                        cachedArray = IrCodeList.getCodes(brand)
                    }

                } else {
                    // Both failure branches show the same dialog and finish on its callback; only
                    // the logged event tells the causes apart.
                    dialogUtils.showIrUnavailableDialog(activity) { finish() }
                    EventUtils.logEvent(activity, "Consumer_Manager_Not_Available")
                }
            } else {
                dialogUtils.showIrUnavailableDialog(activity) { finish() }
                EventUtils.logEvent(activity, "IR_Not_Supported")
            }
        }
    }

    /**
     * onDone and onFailed both invoke function, so the action runs whether the ad is shown or not.
     */
    fun showInterstitialAd(function: () -> Unit) {
        myFullScreenAd.showInterstitialAd(
            lifecycle = lifecycle,
            lifecycleScope = lifecycleScope,
            adShowActivity = { activity },
            adTag = "IrTvRemoteActivity",
            placement = "IrTvRemoteInterEnable",
            adKey = "remote_counter",
            onDone = {
                function.invoke()
            },
            onFailed = {
                function.invoke()
            }
        )
    }

    /**
     * Property initializers run at construction, so this listener exists before onCreate uses it,
     * even though it is declared later.
     */
    val clickListener = RemoteClickListener(this, 1)
    override fun handleBackPress() {
        showInterstitialAd { finish() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
