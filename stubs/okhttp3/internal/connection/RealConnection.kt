// Stand-in for OkHttp's RealConnection, as far as the handshake it holds.
package okhttp3.internal.connection

import okhttp3.Handshake

class RealConnection(var handshake: Handshake?)
