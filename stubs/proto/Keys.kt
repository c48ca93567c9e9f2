// Stand-in for Tink's key protos: each key holds its raw key bytes and the params its key manager reads.
package proto

import com.google.crypto.tink.proto.KeyTemplate
import com.google.crypto.tink.shaded.protobuf.b_2
import com.google.crypto.tink.shaded.protobuf.l_2

/** Hash functions in Tink's order, so that ordinal 1 is SHA1, 3 SHA256 and 4 SHA512. */
enum class HashType { UNKNOWN_HASH, SHA1, SHA384, SHA256, SHA512 }

class Params(
    private val size: Int = 0,
    private val hash: HashType = HashType.UNKNOWN_HASH,
    private val uri: String = "",
    private val template: KeyTemplate? = null,
) {
    fun getSize(): Int = size
    fun getHash(): HashType = hash
    fun getUri(): String = uri
    fun getTemplate(): KeyTemplate = template!!
}

open class Key(private val keyValue: ByteArray, private val params: Params) : b_2() {
    fun getKeyValue(): l_2 = l_2(keyValue)
    fun getParams(): Params = params
}

class AeadKey(keyValue: ByteArray, params: Params) : Key(keyValue, params)
class MacKey(keyValue: ByteArray, params: Params) : Key(keyValue, params)
class SignerKey(keyValue: ByteArray) : Key(keyValue, Params())
class HybridKey(keyValue: ByteArray) : Key(keyValue, Params())
class CipherKey(keyValue: ByteArray) : Key(keyValue, Params())
class CipherModeKey(keyValue: ByteArray) : Key(keyValue, Params())
class DigestKey(keyValue: ByteArray) : Key(keyValue, Params())
class TaggedMacKey(keyValue: ByteArray, params: Params) : Key(keyValue, params)
class HmacKey(keyValue: ByteArray, params: Params) : Key(keyValue, params)
class KeystoreKey(params: Params) : Key(ByteArray(0), params)
class EnvelopeKey(params: Params) : Key(ByteArray(0), params)

/** An AES-CTR key for encryption joined to an HMAC key for authentication. */
class CompositeKey(private val primaryKey: AeadKey, private val secondaryKey: HmacKey) : b_2() {
    fun getPrimaryKey(): AeadKey = primaryKey
    fun getSecondaryKey(): HmacKey = secondaryKey
}

class KeyDescriptor
