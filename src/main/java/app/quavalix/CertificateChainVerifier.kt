/*
 * Indexes CA certificates by subject name so that, for a given certificate, it can return the
 * first CA whose subject matches the certificate's issuer and whose public key verifies the
 * signature. It returns null when no CA qualifies.
 */
package app.quavalix

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class CertificateChainVerifier(vararg caCerts: X509Certificate) : IssuerLookup {
   val issuersByPrincipal: LinkedHashMap<X500Principal, LinkedHashSet<X509Certificate>> = LinkedHashMap()

  init {
    // Group the CA certificates by their subject so issuers can be looked up by name
    for (caCert in caCerts) {
      issuersByPrincipal.getOrPut(caCert.subjectX500Principal) { LinkedHashSet() }.add(caCert)
    }
  }

  override fun findIssuer(cert: X509Certificate): X509Certificate? {
    // Any exception from verify rejects only that candidate. Candidates are tried in the order
    // they were passed in.
    return issuersByPrincipal[cert.issuerX500Principal]?.firstOrNull { issuer ->
      try { cert.verify(issuer.publicKey); true } catch (e: Exception) { false }
    }
  }

  override fun equals(other: Any?) =
    other === this || (other is CertificateChainVerifier && other.issuersByPrincipal == issuersByPrincipal)

  override fun hashCode() = issuersByPrincipal.hashCode()

}
