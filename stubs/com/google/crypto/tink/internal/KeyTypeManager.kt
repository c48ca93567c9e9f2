// Stand-in for Tink's KeyTypeManager.PrimitiveFactory: names the primitive class a key manager builds.
package com.google.crypto.tink.internal

object KeyTypeManager {
    open class PrimitiveFactory<KeyProtoT, PrimitiveT>(val primitiveClass: Class<*>)
}
