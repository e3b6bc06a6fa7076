// Part of the stand-in TVs for runs and tests: the self-signed certificate a TV serves TLS with.
package standin

import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Date
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.security.auth.x500.X500Principal

/** Key managers with a fresh self-signed certificate named [name] for [keyPair], as a TV has. */
@Suppress("DEPRECATION")
internal fun selfSignedKeyManagers(
    name: String,
    keyPair: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair(),
): Array<KeyManager> {
    val generator = org.bouncycastle.x509.X509V3CertificateGenerator().apply {
        setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()))
        setIssuerDN(X500Principal("CN=$name"))
        setSubjectDN(X500Principal("CN=$name"))
        setNotBefore(Date(System.currentTimeMillis() - 86_400_000L))
        setNotAfter(Date(System.currentTimeMillis() + 86_400_000L))
        setPublicKey(keyPair.public)
        setSignatureAlgorithm("SHA256withRSA")
    }
    val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
        load(null, null)
        setKeyEntry("tv", keyPair.private, CharArray(0), arrayOf(generator.generate(keyPair.private)))
    }
    return KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        .apply { init(keyStore, CharArray(0)) }.keyManagers
}
