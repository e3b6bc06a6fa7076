/*
 * Contract for finding the certificate that issued a given certificate, or null.
 */
package app.quavalix

import java.security.cert.X509Certificate

interface IssuerLookup {

  fun findIssuer(cert: X509Certificate): X509Certificate?

}
