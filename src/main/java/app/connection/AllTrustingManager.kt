/*
 * Supplies a trust manager whose two check methods have empty bodies and return normally for any
 * chain and auth type string, while reporting no accepted issuers.
 */
package app.connection

import android.annotation.SuppressLint
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * X509TrustManager that accepts every client and server certificate chain.
 */
@SuppressLint("CustomX509TrustManager")
class AllTrustingManager : X509TrustManager {
    override fun checkClientTrusted(x509CertificateArr: Array<X509Certificate>, str: String) {}

    override fun checkServerTrusted(x509CertificateArr: Array<X509Certificate>, str: String) {}

    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}
