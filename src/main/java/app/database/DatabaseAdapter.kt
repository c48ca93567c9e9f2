/*
 * Groups several independent helpers in one abstract base whose untyped fields database, cache and
 * lazy mean different things depending on which constructor ran. With a RoomDatabase,
 * acquireStatement and releaseStatement share one lazily built statement, and an AtomicBoolean
 * marks whether it is taken. With a Context, wrapMenuItem caches one wrapper per support menu
 * item. With a primitive class and factories, createPrimitive looks up a factory by the requested
 * class and builds a Tink primitive from a key proto according to that factory's variant.
 * Subclasses supply the abstract collection and key-type hooks, and the companion holds static set
 * and map helpers.
 */
package app.database

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.collection.ArrayMap
import androidx.core.internal.view.SupportMenuItem
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.flow.FactoryLambda
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KmsClients
import com.google.crypto.tink.Mac
import com.google.crypto.tink.aead.KmsEnvelopeAead
import com.google.crypto.tink.internal.KeyTypeManager.PrimitiveFactory
import com.google.crypto.tink.proto.AesCmacKey
import com.google.crypto.tink.proto.AesCtrHmacAeadKey
import com.google.crypto.tink.proto.AesCtrKey
import com.google.crypto.tink.proto.AesEaxKey
import com.google.crypto.tink.proto.AesSivKey
import com.google.crypto.tink.proto.ChaCha20Poly1305Key
import com.google.crypto.tink.proto.Ed25519PrivateKey
import com.google.crypto.tink.proto.Ed25519PublicKey
import com.google.crypto.tink.proto.HashType
import com.google.crypto.tink.proto.HmacKey
import com.google.crypto.tink.proto.KmsAeadKey
import com.google.crypto.tink.proto.KmsEnvelopeAeadKey
import com.google.crypto.tink.proto.XChaCha20Poly1305Key
import com.google.crypto.tink.subtle.AesCtrJceCipher
import com.google.crypto.tink.subtle.AesEaxJce
import com.google.crypto.tink.subtle.AesSiv
import com.google.crypto.tink.subtle.ChaCha20Poly1305
import com.google.crypto.tink.subtle.Ed25519Sign
import com.google.crypto.tink.subtle.Ed25519Verify
import com.google.crypto.tink.subtle.EncryptThenAuthenticate
import com.google.crypto.tink.subtle.IndCpaCipher
import com.google.crypto.tink.subtle.PrfAesCmac
import com.google.crypto.tink.subtle.PrfHmacJce
import com.google.crypto.tink.subtle.PrfMac
import com.google.crypto.tink.subtle.XChaCha20Poly1305
import com.google.protobuf.AbstractMessageLite
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.spec.SecretKeySpec
import keytype.KeyDescriptor
import keytype.KeyParams
import keytype.KeyTypeFactory
import keytype.PrimitiveRegistry

abstract class DatabaseAdapter {
    /**
     * Holds the Context, the RoomDatabase or the primitive Class, depending on the constructor;
     * each helper method casts it to the type it expects, so calling a method that does not match
     * the constructor fails at the cast or the null check.
     */
    @JvmField
    var database: Any? = null
    /**
     * Holds the in-use flag (an AtomicBoolean), the per-item wrapper ArrayMap created on first
     * use, or the read-only factory map keyed by primitive class.
     */
    @JvmField
    var cache: Any? = null
    /**
     * Holds the Lazy that supplies the shared statement, or the primitive class of the first
     * factory (Void's class when no factories were given).
     */
    @JvmField
    var lazy: Any? = null

    constructor()

    constructor(context: Context) {
        database = context
    }

    constructor(database: RoomDatabase) {
        this.database = database
        // Starts with the flag clear, so the first acquireStatement takes the lazily built shared
        // statement.
        cache = AtomicBoolean(false)
        // acquireStatement and releaseStatement both compare against this Lazy's value, and
        // kotlin.lazy returns the same object on every read once it has been initialized.
        lazy = kotlin.lazy(FactoryLambda(this, 2))
    }

    /**
     * Indexes the factories by the primitive class each one produces; a second factory for the
     * same class makes require throw IllegalArgumentException, so no entry is ever silently
     * replaced.
     */
    constructor(primitiveClass: Class<*>, vararg factories: PrimitiveFactory<*, *>) {
        database = primitiveClass
        val factoryMap = HashMap<Class<*>, PrimitiveFactory<*, *>>()
        for (factory in factories) {
            require(!factoryMap.containsKey(factory.primitiveClass)) {
                "KeyTypeManager constructed with duplicate factories for primitive " +
                        factory.primitiveClass.canonicalName
            }
            factoryMap.put(factory.primitiveClass, factory)
        }
        lazy = if (factories.isNotEmpty()) factories[0].primitiveClass else Void::class.java
        // Wrapped read-only, so createPrimitive lookups cannot be altered through this reference
        // after construction.
        cache = Collections.unmodifiableMap(factoryMap)
    }

    /**
     * Hands out the shared statement to at most one holder at a time: compareAndSet flips the flag
     * from false to true for exactly one caller. Anyone arriving while the shared statement is
     * taken gets a freshly compiled one instead. Example: thread A gets the shared statement;
     * thread B, calling before A releases it, compiles a new statement from createQuery.
     */
    fun acquireStatement(): SupportSQLiteStatement {
        (database as RoomDatabase?)!!.assertNotMainThread()
        return if ((cache as AtomicBoolean?)!!.compareAndSet(false, true)) {
            lazyValue() as SupportSQLiteStatement
        } else {
            // A freshly compiled statement is not tracked by the flag, so releasing it later
            // leaves the shared statement still marked as taken.
            var sql: String = createQuery()
            val requireDb: RoomDatabase = (database as RoomDatabase?)!!
            requireDb.assertNotMainThread()
            requireDb.assertNotSuspendingTransaction()
            requireDb.getOpenHelper().writableDatabase.compileStatement(sql)
        }
    }

    /**
     * Returns items that are not SupportMenuItems unchanged. For a SupportMenuItem it returns the
     * same wrapper on every call, building a MenuItemWrapperICS around the item with the stored
     * Context the first time and caching it in an ArrayMap keyed by the item.
     */
    fun wrapMenuItem(item: MenuItem?): MenuItem? {
        if (item !is SupportMenuItem) {
            return item
        } else {
            // The map is created on first use, so an adapter that never wraps items never
            // allocates it.
            if (this.cache == null) {
                this.cache = ArrayMap<SupportMenuItem, MenuItem?>()
            }
            @Suppress("UNCHECKED_CAST")
            var wrapper: MenuItem? = (this.cache as ArrayMap<SupportMenuItem, MenuItem?>).getOrDefault(item, null)
            if (wrapper == null) {
                wrapper = MenuItemWrapperICS(this.database as Context?, item)
                @Suppress("UNCHECKED_CAST")
                (this.cache as ArrayMap<SupportMenuItem, MenuItem?>).put(item, wrapper)
            }
            return wrapper
        }
    }

    /**
     * Throws IllegalArgumentException when no factory was registered for primitiveTypeClass;
     * otherwise the factory's variant decides how keyProto is read. keyProto must be the proto
     * type that variant expects, and a null or mismatched key fails at the cast.
     */
    @Throws(GeneralSecurityException::class)
    fun createPrimitive(keyProto: AbstractMessageLite<*, *>?, primitiveTypeClass: Class<*>): Any {
        @Suppress("UNCHECKED_CAST")
        val factory: PrimitiveFactory<*, *> = (cache as Map<Class<*>, *>?)!!.get(primitiveTypeClass) as PrimitiveFactory<*, *>?
            ?: throw IllegalArgumentException(
            "Requested primitive class " + primitiveTypeClass.canonicalName + " not supported.")
        // 按工厂的类型编号决定由哪种 key 构造哪种 primitive
        return when ((factory as KeyTypeFactory<*, *>).variant) {
            // Builds an encrypt-then-MAC AEAD from the composite key: the AES-CTR part and the
            // HMAC part are each turned into their own primitive through separate
            // PrimitiveRegistry instances.
            0 -> {
                val compositeKey: AesCtrHmacAeadKey = (keyProto as AesCtrHmacAeadKey?)!!
                // The tag size comes from the HMAC key's params, not the AES-CTR key's.
                EncryptThenAuthenticate(
                    PrimitiveRegistry(1).createPrimitive(compositeKey.getAesCtrKey(), IndCpaCipher::class.java) as IndCpaCipher,
                    PrimitiveRegistry(11).createPrimitive(compositeKey.getHmacKey(), Mac::class.java) as Mac,
                    compositeKey.getHmacKey().getParams().getTagSize())
            }
            // Variants 1 to 5, 8 and 9 take the key bytes straight from the proto; variants 1 and
            // 2 also pass the IV size from the key params.
            1 -> AesCtrJceCipher((keyProto as AesCtrKey?)!!.getKeyValue().toByteArray(),
                    keyProto.getParams().getIvSize())
            2 -> AesEaxJce((keyProto as AesEaxKey?)!!.getKeyValue().toByteArray(),
                    keyProto.getParams().getIvSize())
            3 -> Ed25519Sign((keyProto as Ed25519PrivateKey?)!!.getKeyValue().toByteArray())
            4 -> Ed25519Verify((keyProto as Ed25519PublicKey?)!!.getKeyValue().toByteArray())
            5 -> ChaCha20Poly1305((keyProto as ChaCha20Poly1305Key?)!!.getKeyValue().toByteArray())
            // The key manager is looked up by the URI in the key params, and the same URI is
            // passed on to getAead.
            6 -> {
                val keyUri: String = (keyProto as KmsAeadKey?)!!.getParams().getKeyUri()
                KmsClients.get(keyUri).getAead(keyUri)
            }
            // Envelope encryption: the remote AEAD obtained from the KMS client for the KEK URI
            // wraps data keys generated from the DEK template in the params.
            7 -> {
                val envelopeKey: KmsEnvelopeAeadKey = (keyProto as KmsEnvelopeAeadKey?)!!
                val kekUri: String = envelopeKey.getParams().getKekUri()
                val remoteAead: Aead = KmsClients.get(kekUri).getAead(kekUri)
                KmsEnvelopeAead(envelopeKey.getParams().getDekTemplate(), remoteAead)
            }
            8 -> XChaCha20Poly1305((keyProto as XChaCha20Poly1305Key?)!!.getKeyValue().toByteArray())
            9 -> AesSiv((keyProto as AesSivKey?)!!.getKeyValue().toByteArray())
            // PrfMac turns the AES-CMAC PRF into a MAC whose tags are as long as the tag size in
            // the params.
            10 -> PrfMac(PrfAesCmac((keyProto as AesCmacKey?)!!.getKeyValue().toByteArray()),
                    keyProto.getParams().getTagSize())
            else -> {
                // Any variant other than 0 to 10 is treated as an HMAC key; the hash enum's
                // ordinal picks the JCE algorithm name, while the key spec is given the generic
                // name HMAC.
                val hmacKey: HmacKey = (keyProto as HmacKey?)!!
                val hash: HashType = hmacKey.getParams().getHash()
                val rawKey: ByteArray = hmacKey.getKeyValue().toByteArray()
                val keySpec = SecretKeySpec(rawKey, "HMAC")
                var tagSize: Int = hmacKey.getParams().getTagSize()
                // Only ordinals 1, 3 and 4 map to SHA1, SHA256 and SHA512, and any other hash
                // throws GeneralSecurityException. Example: ordinal 3 builds PrfHmacJce with
                // HMACSHA256, wrapped in PrfMac with the tag size from the params.
                when (hash.ordinal) {
                    1 -> PrfMac(PrfHmacJce("HMACSHA1", keySpec), tagSize)
                    3 -> PrfMac(PrfHmacJce("HMACSHA256", keySpec), tagSize)
                    4 -> PrfMac(PrfHmacJce("HMACSHA512", keySpec), tagSize)
                    else -> throw GeneralSecurityException("unknown hash")
                }
            }
        }
    }

    /**
     * Only the shared statement clears the flag; passing a freshly compiled statement changes
     * nothing, and this method does not close it.
     */
    fun releaseStatement(statement: SupportSQLiteStatement) {
        if (statement === lazyValue()) {
            (cache as AtomicBoolean?)!!.set(false)
        }
    }

    /**
     * Reading the value builds the shared statement on first access and returns that same object
     * on every later read.
     */
    private fun lazyValue(): Any? {
        return (lazy as Lazy<*>?)!!.value
    }

    // 把每个元素按 offset 取出写入数组；数组不够大时新建同类型数组
    fun toArray(offset: Int, array: Array<Any?>): Array<Any?> {
        var result = array
        val size = colGetSize()
        // If the array is too short, a new array with the same component type and exactly size
        // slots is created, and the caller's array is left untouched. Example: size 3 and an array
        // of length 2 give a new array of length 3.
        if (result.size < size) {
            @Suppress("UNCHECKED_CAST")
            result = java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<Any?>
        }
        for (index in 0 until size) {
            result[index] = colGetEntry(index, offset)
        }
        // When the array has room to spare, the slot right after the last entry is set to null and
        // later slots keep their old contents. Example: size 3 into an array of length 5 writes
        // slots 0 to 2, nulls slot 3 and leaves slot 4 as it was.
        if (result.size > size) {
            result[size] = null
        }
        return result
    }

    /**
     * Hooks a subclass implements over its own storage; in this class only colGetSize and
     * colGetEntry are called, both from toArray, which passes its offset through to colGetEntry
     * unchanged.
     */
    abstract fun colClear()
    abstract fun colGetEntry(index: Int, offset: Int): Any?
    abstract fun colGetMap(): MutableMap<Any?, Any?>?
    abstract fun colGetSize(): Int
    abstract fun colIndexOfKey(key: Any?): Int
    abstract fun colIndexOfValue(value: Any?): Int
    abstract fun colPut(key: Any?, value: Any?)
    abstract fun colRemoveAt(index: Int)
    abstract fun colSetValue(index: Int, value: Any?): Any?
    abstract fun createQuery(): String
    /**
     * None of these key-type hooks is called by createPrimitive, which relies only on the factory
     * map and the factory's variant.
     */
    abstract fun getKeyType(): String?
    abstract fun getParams(): KeyParams?
    abstract fun getDescriptor(): KeyDescriptor?
    @Throws(InvalidProtocolBufferException::class)
    abstract fun parseKey(keyFormat: ByteString?): MessageLite?
    @Throws(GeneralSecurityException::class)
    abstract fun validateKey(protoKey: AbstractMessageLite<*, *>?)

    companion object {
        // Treats the same reference as equal, any non-Set as unequal, and otherwise compares sizes
        // and then containsAll. A NullPointerException or ClassCastException from the check,
        // including the one thrown for a null set1 paired with a real Set, yields false instead of
        // propagating.
        @JvmStatic
        fun setEquals(set1: Set<*>?, any: Any?): Boolean {
            return if (set1 === any) {
                true
            } else if (any !is Set<*>) {
                false
            } else {
                try {
                    set1!!.size == any.size && set1.containsAll(any)
                } catch (nullPointerException: NullPointerException) {
                    false
                } catch (classCastException: ClassCastException) {
                    false
                }
            }
        }

        // Removes every key of map that is not contained in collection, going through the key
        // iterator so removal happens in place on the map. Example: keys a, b and c with
        // collection [a] removes b and c and returns true.
        @JvmStatic
        fun retainKeys(map: MutableMap<*, *>, collection: Collection<*>): Boolean {
            val numKeys = map.size
            val iterator = map.keys.iterator()
            while (iterator.hasNext()) {
                if (!collection.contains(iterator.next())) {
                    iterator.remove()
                }
            }
            // A change in size is how removal is detected, so keeping all keys returns false.
            return numKeys != map.size
        }
    }
}
