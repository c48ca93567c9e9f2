// Stand-in for Tink's KeyTypeManager.PrimitiveFactory: names the primitive class a key manager builds.
package crypto

open class PrimitiveFactory<KeyProtoT, PrimitiveT>(val primitiveClass: Class<*>)
