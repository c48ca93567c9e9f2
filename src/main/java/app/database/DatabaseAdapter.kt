package app.database

import android.content.Context
import android.view.MenuItem
import app.data.flow.FactoryLambda
import com.google.crypto.tink.subtle.AesCtrJceCipher as AeadAdapter
import com.google.crypto.tink.subtle.ChaCha20Poly1305
import com.google.crypto.tink.subtle.XChaCha20Poly1305
import com.google.crypto.tink.subtle.EncryptThenAuthenticate as CompositePrimitive
import com.google.crypto.tink.subtle.AesSiv as DigestAdapter
import com.google.crypto.tink.subtle.PrfAesCmac as HmacKeyWrapper
import com.google.crypto.tink.subtle.AesEaxJce as MacAdapter
import com.google.crypto.tink.subtle.PrfMac as MacWrapper
import com.google.crypto.tink.subtle.IndCpaCipher as Primitive
import com.google.crypto.tink.subtle.Ed25519Sign as SignerAdapter
import collection.ArrayMap
import collection.Schema
import com.google.crypto.tink.shaded.protobuf.a0_2
import com.google.crypto.tink.shaded.protobuf.b_2
import com.google.crypto.tink.shaded.protobuf.g0_2
import com.google.crypto.tink.shaded.protobuf.l_2
import com.google.crypto.tink.KmsClients as KeyManagerRegistry
import crypto.PrimitiveFactory
import com.google.crypto.tink.Mac as PrimitiveSet
import com.google.crypto.tink.subtle.PrfHmacJce as HmacEngine
import com.google.crypto.tink.subtle.Ed25519Verify as HybridAdapter
import com.google.crypto.tink.KmsClient as KeyManager
import com.google.crypto.tink.Aead as RemoteAead
import keytype.KeyParams
import keytype.KeyTypeFactory
import keytype.PrimitiveRegistry
import com.google.crypto.tink.aead.KmsEnvelopeAead as WrappedPrimitive
import menu.SupportMenuItem
import proto.AeadKey
import proto.CipherKey
import proto.CipherModeKey
import proto.CompositeKey
import proto.DigestKey
import proto.EnvelopeKey
import proto.HashType
import proto.HmacKey
import proto.HybridKey
import proto.KeyDescriptor
import proto.KeystoreKey
import proto.MacKey
import proto.SignerKey
import proto.TaggedMacKey
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.RoomDatabase
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.spec.SecretKeySpec

/**
 * Each constructor gives database, cache and lazy a different role. A method only works after the
 * constructor that set its fields. Otherwise its cast fails with ClassCastException, or its !!
 * fails with NullPointerException.
 */
abstract class DatabaseAdapter {
    @JvmField
    var database: Any? = null
    @JvmField
    var cache: Any? = null
    @JvmField
    var lazy: Any? = null

    constructor()

    constructor(context: Context) {
        database = context
    }

    constructor(database: RoomDatabase) {
        this.database = database
        cache = AtomicBoolean(false)
        lazy = kotlin.lazy(FactoryLambda(this, 2))
    }

    /**
     * This constructor stores the primitive class in database, the read-only factory map in cache,
     * and the first factory's primitive class in lazy (Void when no factories are given). A
     * duplicate primitive class makes require throw IllegalArgumentException.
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
        cache = Collections.unmodifiableMap(factoryMap)
    }

    fun acquireStatement(): SupportSQLiteStatement {
        (database as RoomDatabase?)!!.assertNotMainThread()
        // The first caller whose compareAndSet succeeds gets the shared, lazily compiled
        // statement. Until releaseStatement resets the flag, every other caller gets a freshly
        // compiled statement, so the shared one is never handed out twice at once.
        return if ((cache as AtomicBoolean?)!!.compareAndSet(false, true)) {
            lazyValue() as SupportSQLiteStatement
        } else {
            var sql: String = getSql()
            val requireDb: RoomDatabase = (database as RoomDatabase?)!!
            requireDb.assertNotMainThread()
            requireDb.assertNotSuspendingTransaction()
            requireDb.getOpenHelper().writableDatabase.compileStatement(sql)
        }
    }

    fun wrapMenuItem(item: MenuItem?): MenuItem? {
        // Any other item, including null, is returned unchanged.
        if (item !is SupportMenuItem) {
            return item
        } else {
            val supportItem: SupportMenuItem = item as SupportMenuItem
            // The map is created on first use and then keeps one wrapper per support item, so
            // repeated calls return the same wrapper.
            if (this.cache as ArrayMap<*, *>? == null) {
                this.cache = ArrayMap<SupportMenuItem, MenuItem?>()
            }
            @Suppress("UNCHECKED_CAST")
            var wrapper: MenuItem? = (this.cache as ArrayMap<SupportMenuItem, MenuItem?>).getOrDefault(supportItem, null)
            if (wrapper == null) {
                wrapper = MenuItemWrapper(this.database as Context?, supportItem)
                @Suppress("UNCHECKED_CAST")
                (this.cache as ArrayMap<SupportMenuItem, MenuItem?>).put(supportItem, wrapper)
            }
            return wrapper
        }
    }

    @Throws(GeneralSecurityException::class)
    fun createPrimitive(keyProto: b_2?, primitiveTypeClass: Class<*>): Any {
        // An unsupported primitive class throws IllegalArgumentException. keyProto must be the
        // proto type handled by the factory's variant: a null keyProto throws
        // NullPointerException, and the wrong type throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val factory: PrimitiveFactory<*, *> = (cache as Map<Class<*>, *>?)!!.get(primitiveTypeClass) as PrimitiveFactory<*, *>?
            ?: throw IllegalArgumentException(
            "Requested primitive class " + primitiveTypeClass.canonicalName + " not supported.")
        // 按工厂的类型编号决定由哪种 key 构造哪种 primitive
        return when ((factory as KeyTypeFactory<*, *>).variant) {
            0 -> {
                val compositeKey: CompositeKey = (keyProto as CompositeKey?)!!
                // The size comes from the secondary key's params, not the primary key's.
                CompositePrimitive(
                    PrimitiveRegistry(1).createPrimitive(compositeKey.getPrimaryKey(), Primitive::class.java) as Primitive,
                    PrimitiveRegistry(11).createPrimitive(compositeKey.getSecondaryKey(), PrimitiveSet::class.java) as PrimitiveSet,
                    compositeKey.getSecondaryKey().getParams().getSize())
            }
            1 -> AeadAdapter((keyProto as AeadKey?)!!.getKeyValue().toByteArray(),
                    (keyProto as AeadKey).getParams().getSize())
            2 -> MacAdapter((keyProto as MacKey?)!!.getKeyValue().toByteArray(),
                    (keyProto as MacKey).getParams().getSize())
            3 -> SignerAdapter((keyProto as SignerKey?)!!.getKeyValue().toByteArray())
            4 -> HybridAdapter((keyProto as HybridKey?)!!.getKeyValue().toByteArray())
            5 -> ChaCha20Poly1305((keyProto as CipherKey?)!!.getKeyValue().toByteArray())
            // The key manager is looked up by the URI in the key params, and the same URI is
            // passed on to getAead.
            6 -> {
                val s: String = (keyProto as KeystoreKey?)!!.getParams().getUri()
                (KeyManagerRegistry.get(s) as KeyManager).getAead(s)
            }
            // The remote AEAD found through the URI wraps the key template held in the params.
            7 -> {
                val envelopeKey: EnvelopeKey = (keyProto as EnvelopeKey?)!!
                val wrapperDiff: String = envelopeKey.getParams().getUri()
                val remoteAead: RemoteAead = (KeyManagerRegistry.get(wrapperDiff) as KeyManager).getAead(wrapperDiff)
                WrappedPrimitive(envelopeKey.getParams().getTemplate(), remoteAead)
            }
            8 -> XChaCha20Poly1305((keyProto as CipherModeKey?)!!.getKeyValue().toByteArray())
            9 -> DigestAdapter((keyProto as DigestKey?)!!.getKeyValue().toByteArray())
            10 -> MacWrapper(HmacKeyWrapper((keyProto as TaggedMacKey?)!!.getKeyValue().toByteArray()),
                    (keyProto as TaggedMacKey).getParams().getSize())
            else -> {
                val hmacKey: HmacKey = (keyProto as HmacKey?)!!
                val hash: HashType = hmacKey.getParams().getHash()
                val rawKey: ByteArray = hmacKey.getKeyValue().toByteArray()
                val algorithmName = SecretKeySpec(rawKey, "HMAC")
                var tagSize: Int = hmacKey.getParams().getSize()
                // Only hash ordinals 1, 3 and 4 are accepted, mapped to HMACSHA1, HMACSHA256 and
                // HMACSHA512. Any other ordinal throws GeneralSecurityException before a MAC is
                // built.
                var engine = when (hash.ordinal) {
                    1 -> MacWrapper(HmacEngine("HMACSHA1", algorithmName), tagSize)
                    3 -> MacWrapper(HmacEngine("HMACSHA256", algorithmName), tagSize)
                    4 -> MacWrapper(HmacEngine("HMACSHA512", algorithmName), tagSize)
                    else -> throw GeneralSecurityException("unknown hash")
                }
                engine
            }
        }
    }

    fun releaseStatement(statement: SupportSQLiteStatement) {
        // Only the shared statement clears the in-use flag. Any other statement passed here leaves
        // the flag unchanged.
        if (statement === lazyValue()) {
            (cache as AtomicBoolean?)!!.set(false)
        }
    }

    private fun lazyValue(): Any? {
        return (lazy as Lazy<*>?)!!.value
    }

    // 把每个元素按 offset 取出写入数组；数组不够大时新建同类型数组
    fun toArray(offset: Int, array: Array<Any?>): Array<Any?> {
        var result = array
        val size = size()
        if (result.size < size) {
            @Suppress("UNCHECKED_CAST")
            result = java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<Any?>
        }
        for (index in 0 until size) {
            result[index] = getItem(index, offset)
        }
        if (result.size > size) {
            result[size] = null
        }
        return result
    }

    abstract fun clear()
    abstract fun getItem(index: Int, key: Int): Any?
    abstract fun getSpec(): Schema?
    abstract fun size(): Int
    abstract fun indexOf(element: Any?): Int
    abstract fun lastIndexOf(element: Any?): Int
    abstract fun setItem(key: Any?, value: Any?)
    abstract fun removeAt(index: Int)
    abstract fun replaceAt(index: Int, value: Any?): Any?
    abstract fun getSql(): String
    abstract fun getName(): String?
    abstract fun getParams(): KeyParams?
    abstract fun getDescriptor(): KeyDescriptor?
    @Throws(g0_2::class)
    abstract fun parseFrom(keyFormat: l_2?): a0_2?
    @Throws(GeneralSecurityException::class)
    abstract fun validateKey(protoKey: b_2?)

    companion object {
        @JvmStatic
        fun setEquals(set1: Set<*>?, any: Any?): Boolean {
            return if (set1 === any) {
                true
            } else if (any !is Set<*>) {
                false
            } else {
                // set1!! runs inside the try, so a null set1 compared with a non-null Set returns
                // false rather than throwing. A NullPointerException or ClassCastException from
                // containsAll also counts as not equal.
                try {
                    set1!!.size == any.size && set1.containsAll(any)
                } catch (nullPointerException: NullPointerException) {
                    false
                } catch (classCastException: ClassCastException) {
                    false
                }
            }
        }

        @JvmStatic
        fun retainKeys(map: MutableMap<*, *>, collection: Collection<*>): Boolean {
            val numKeys = map.size
            val iterator = map.keys.iterator()
            while (iterator.hasNext()) {
                if (!collection.contains(iterator.next())) {
                    iterator.remove()
                }
            }
            return numKeys != map.size
        }
    }
}
