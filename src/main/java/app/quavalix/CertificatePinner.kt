/*
 * Contract for checking a host's peer certificate chain: it returns a chain or throws
 * SSLPeerUnverifiedException.
 */
package app.quavalix

import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException

abstract class CertificatePinner {

  @Throws(SSLPeerUnverifiedException::class)
  abstract fun verifyPeerChain(hostname: String, peerCertificates: List<Certificate>): List<Certificate>

}
