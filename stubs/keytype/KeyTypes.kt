// Stand-in for Tink's key type managers: a factory tagged with the key variant it builds, the types two
// key-manager accessors return (KeyParams, KeyDescriptor; nothing calls them), and the managers for
// AES-CTR (variant 1) and HMAC (variant 11) keys that the AES-CTR-HMAC variant uses. Only createPrimitive
// is ever called on them.
package keytype

import app.database.DatabaseAdapter
import collection.Schema
import com.google.crypto.tink.Mac
import com.google.crypto.tink.internal.KeyTypeManager.PrimitiveFactory
import com.google.crypto.tink.subtle.IndCpaCipher
import com.google.protobuf.AbstractMessageLite
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite

class KeyTypeFactory<KeyProtoT, PrimitiveT>(val variant: Int, primitiveClass: Class<*>) :
    PrimitiveFactory<KeyProtoT, PrimitiveT>(primitiveClass)

class KeyParams

class KeyDescriptor

class PrimitiveRegistry(variant: Int) :
    DatabaseAdapter(primitiveOf(variant), KeyTypeFactory<AbstractMessageLite<*, *>, Any>(variant, primitiveOf(variant))) {

    override fun getName(): String? = unsupported()
    override fun validateKey(protoKey: AbstractMessageLite<*, *>?) = unsupported()
    override fun parseFrom(keyFormat: ByteString?): MessageLite? = unsupported()
    override fun getParams(): KeyParams? = unsupported()
    override fun getDescriptor(): KeyDescriptor? = unsupported()
    override fun clear() = unsupported()
    override fun getItem(index: Int, key: Int): Any? = unsupported()
    override fun getSpec(): Schema? = unsupported()
    override fun size(): Int = unsupported()
    override fun indexOf(element: Any?): Int = unsupported()
    override fun lastIndexOf(element: Any?): Int = unsupported()
    override fun setItem(key: Any?, value: Any?) = unsupported()
    override fun removeAt(index: Int) = unsupported()
    override fun replaceAt(index: Int, value: Any?): Any? = unsupported()
    override fun getSql(): String = unsupported()

    private fun unsupported(): Nothing = throw UnsupportedOperationException("only createPrimitive is supported")

    companion object {
        private fun primitiveOf(variant: Int): Class<*> =
            if (variant == 1) IndCpaCipher::class.java else Mac::class.java
    }
}
