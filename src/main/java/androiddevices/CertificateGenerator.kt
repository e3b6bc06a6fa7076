/*
 * Builds a self-signed X.509 certificate from a key pair. The issuer and the subject are both the
 * given name. It is valid from now for ten years and signed with the private key using
 * SHA256withRSA.
 */
package androiddevices

import java.math.BigInteger
import java.security.KeyPair
import java.security.cert.X509Certificate
import java.util.Calendar
import java.util.Date
import javax.security.auth.x500.X500Principal

/**
 * Makes the self-signed certificate the phone shows the TV as its identity.
 */
object CertificateGenerator {
    @Suppress("DEPRECATION")
    fun generate(pair: KeyPair, subject: String): X509Certificate {
        val notBefore = Date()
        // Ten calendar years from now, taken in the default time zone.
        val notAfter = Calendar.getInstance().apply { add(Calendar.YEAR, 10) }.time
        val generator = org.bouncycastle.x509.X509V3CertificateGenerator().apply {
            // The serial is the current time in milliseconds, so two certificates made in the same
            // millisecond get the same serial.
            setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()))
            setIssuerDN(X500Principal(subject))
            setSubjectDN(X500Principal(subject))
            setNotBefore(notBefore)
            setNotAfter(notAfter)
            setPublicKey(pair.public)
            setSignatureAlgorithm("SHA256withRSA")
        }
        return generator.generate(pair.private)
    }
}
