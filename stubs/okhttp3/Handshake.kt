// Stand-in for OkHttp's Handshake: the certificates the peer presented.
package okhttp3

import java.security.cert.Certificate

class Handshake(private val peerCertificates: List<Certificate>) {
    fun peerCertificates(): List<Certificate> = peerCertificates
}
