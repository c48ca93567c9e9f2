// Stand-in for Tink's key type managers: a factory tagged with the key variant it builds, and the
// managers for AES-CTR (variant 1) and HMAC (variant 11) keys that the AES-CTR-HMAC variant uses. Only
// createPrimitive is ever called on them.
package keytype

import app.database.DatabaseAdapter
import collection.Schema
import com.google.crypto.tink.Mac
import com.google.crypto.tink.shaded.protobuf.a0_2
import com.google.crypto.tink.shaded.protobuf.b_2
import com.google.crypto.tink.shaded.protobuf.l_2
import com.google.crypto.tink.subtle.IndCpaCipher
import crypto.PrimitiveFactory
import proto.KeyDescriptor

class KeyTypeFactory<KeyProtoT, PrimitiveT>(val variant: Int, primitiveClass: Class<*>) :
    PrimitiveFactory<KeyProtoT, PrimitiveT>(primitiveClass)

class KeyParams

class PrimitiveRegistry(variant: Int) :
    DatabaseAdapter(primitiveOf(variant), KeyTypeFactory<b_2, Any>(variant, primitiveOf(variant))) {

    override fun getName(): String? = unsupported()
    override fun validateKey(protoKey: b_2?) = unsupported()
    override fun parseFrom(keyFormat: l_2?): a0_2? = unsupported()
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
