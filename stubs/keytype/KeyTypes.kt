// Stand-in for Tink's key type managers: a factory tagged with the key variant it builds, the types two
// key-manager accessors return (KeyParams, KeyDescriptor; nothing calls them), and the managers for
// AES-CTR (variant 1) and HMAC (variant 11) keys that the AES-CTR-HMAC variant uses. Only createPrimitive
// is ever called on them.
package keytype

import app.database.DatabaseAdapter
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

    override fun getKeyType(): String? = unsupported()
    override fun validateKey(protoKey: AbstractMessageLite<*, *>?) = unsupported()
    override fun parseKey(keyFormat: ByteString?): MessageLite? = unsupported()
    override fun getParams(): KeyParams? = unsupported()
    override fun getDescriptor(): KeyDescriptor? = unsupported()
    override fun colClear() = unsupported()
    override fun colGetEntry(index: Int, offset: Int): Any? = unsupported()
    override fun colGetMap(): MutableMap<Any?, Any?>? = unsupported()
    override fun colGetSize(): Int = unsupported()
    override fun colIndexOfKey(key: Any?): Int = unsupported()
    override fun colIndexOfValue(value: Any?): Int = unsupported()
    override fun colPut(key: Any?, value: Any?) = unsupported()
    override fun colRemoveAt(index: Int) = unsupported()
    override fun colSetValue(index: Int, value: Any?): Any? = unsupported()
    override fun createQuery(): String = unsupported()

    private fun unsupported(): Nothing = throw UnsupportedOperationException("only createPrimitive is supported")

    companion object {
        private fun primitiveOf(variant: Int): Class<*> =
            if (variant == 1) IndCpaCipher::class.java else Mac::class.java
    }
}
