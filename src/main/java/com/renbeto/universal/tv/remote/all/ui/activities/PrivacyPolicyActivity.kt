package com.renbeto.universal.tv.remote.all.ui.activities

import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import com.renbeto.universal.tv.remote.all.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the app's privacy policy page (the one the premium screen links to) in a web view, opened
 * from the Settings privacy row.
 */
@AndroidEntryPoint
class PrivacyPolicyActivity : Hilt_PrivacyPolicyActivity() {

    override fun handleBackPress() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        analyticsPrefix = "PrivacyPolicyScreen"
        window.decorView
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<WebView>(R.id.webView).loadUrl(PRIVACY_POLICY_URL)
    }

    companion object {
        const val PRIVACY_POLICY_URL = "https://app-vendor.example/privacy-policy"
    }
}
