/*
 * Returns the "sha256/" pin of a certificate's encoded public key, Base64-encoded.
 */
package app.ui2

import java.security.cert.X509Certificate
import okio.ByteString.Companion.toByteString

fun pinFor(certificate: X509Certificate): String {
    val publicKey = certificate.publicKey.encoded
    return "sha256/${publicKey.toByteString().sha256().base64()}"
}
