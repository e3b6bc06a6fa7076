package app.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.callbacks.TutorialClickHandler
import app.ui.callbacks.TutorialNavClickHandler
import app.ui2.AdFragment
import com.renbeto.universal.tv.remote.all.R

/**
 * The "add a remote" category choice, hosted by LoadFragmentActivity (LoadFragmentType
 * SelectCategory): a Wi-Fi TV opens the brand list, an IR TV the IR blaster check
 * (OpenRemoteAction).
 */
class RemoteHostActivity : AdFragment() {

    /**
     * The remote categories. selected is shared by every host: openRemote marks the chosen one.
     */
    enum class RemoteKind {
        WIFI_TV,
        IR_TV;

        @JvmField
        var selected = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.select_category, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pageTag = "SelectCategory"
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.cardWifiTv).setOnClickListener(TutorialClickHandler(this, 2))
        view.findViewById<View>(R.id.cardIrTv).setOnClickListener(TutorialNavClickHandler(this, 2))
    }

    fun openRemote(kind: RemoteKind) {
        RemoteKind.entries.forEach { it.selected = it == kind }
        OpenRemoteAction(this).invoke()
    }

    fun getHostContext(): Context = requireContext()

    fun getLaunchContext(): Context = requireActivity()
}
