// Stand-in for OkHttp's connection and handshake: the certificates the peer presented.
package connection

import java.security.cert.Certificate

class Handshake(private val peerCertificates: List<Certificate>) {
    fun peerCertificates(): List<Certificate> = peerCertificates
}

class SignatureHolder(var handshake: Handshake?)
