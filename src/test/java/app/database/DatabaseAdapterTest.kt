package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.core.internal.view.SupportMenuItem
import androidx.room.RoomDatabase
import com.google.crypto.tink.Aead
import com.google.crypto.tink.Mac
import com.google.crypto.tink.internal.KeyTypeManager.PrimitiveFactory
import com.google.crypto.tink.proto.AesCtrHmacAeadKey
import com.google.crypto.tink.proto.AesCtrKey
import com.google.crypto.tink.proto.AesCtrParams
import com.google.crypto.tink.proto.HashType
import com.google.crypto.tink.proto.HmacKey
import com.google.crypto.tink.proto.HmacParams
import com.google.protobuf.AbstractMessageLite
import com.google.protobuf.ByteString
import java.lang.reflect.Proxy
import java.security.GeneralSecurityException
import javax.crypto.spec.SecretKeySpec
import keytype.KeyTypeFactory
import keytype.PrimitiveRegistry
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseAdapterTest {
    /**
     * items backs colGetSize and colGetEntry. Each entry is rendered as "item@offset", so a test
     * can see which offset toArray passed down.
     */
    private class Adapter : DatabaseAdapter {
        var items: List<Any?> = emptyList()
        constructor(context: Context) : super(context)
        constructor(db: RoomDatabase) : super(db)
        constructor(type: Class<*>, vararg factories: PrimitiveFactory<*, *>) : super(type, *factories)
        constructor(items: List<Any?>) : super() { this.items = items }
        /**
         * createQuery supplies the SQL compiled into each statement. Its single parameter receives
         * the sound name bound in the statement test.
         */
        override fun createQuery() = "INSERT INTO alarm(sound) VALUES (?)"
        override fun colGetEntry(index: Int, offset: Int): Any? = "${items[index]}@$offset"
        override fun colGetSize() = items.size
        override fun colClear() = TODO()
        override fun colGetMap() = TODO()
        override fun colIndexOfKey(key: Any?) = TODO()
        override fun colIndexOfValue(value: Any?) = TODO()
        override fun colPut(key: Any?, value: Any?) = TODO()
        override fun colRemoveAt(index: Int) = TODO()
        override fun colSetValue(index: Int, value: Any?) = TODO()
        override fun getKeyType() = TODO()
        override fun getParams() = TODO()
        override fun getDescriptor() = TODO()
        override fun parseKey(keyFormat: ByteString?) = TODO()
        override fun validateKey(protoKey: AbstractMessageLite<*, *>?) = TODO()
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Robolectric stores the database file in a temporary directory; onCreate makes the alarm
     * table that the insert statement writes to.
     */
    private val helper = object : SQLiteOpenHelper(context, "alarm.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE alarm(sound TEXT)")
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    @Test
    fun sharedStatementGoesToOneCallerAtATime() {
        val adapter = Adapter(RoomDatabase(helper, allowMainThreadQueries = true))
        val shared = adapter.acquireStatement()
        // While the shared statement is held, a second caller gets a freshly compiled statement
        // instead of waiting.
        val fresh = adapter.acquireStatement()
        assertNotSame(shared, fresh)
        adapter.releaseStatement(fresh)
        // Releasing a fresh statement does not hand out the shared one, which is still held by its
        // first caller.
        assertNotSame(shared, adapter.acquireStatement())
        adapter.releaseStatement(shared)
        // Once the shared statement is released, the next acquire gets that same instance back.
        assertSame(shared, adapter.acquireStatement())
        shared.bindString(1, "siren")
        // The table is new, so the first insert gets row id 1.
        assertEquals(1L, shared.executeInsert())

        assertThrows(IllegalStateException::class.java) { Adapter(RoomDatabase(helper)).acquireStatement() }
    }

    @Test
    fun eachSupportMenuItemGetsOneWrapper() {
        // Builds a dynamic proxy of the given interface that implements only identity equals and
        // hashCode, so it can serve as a map key; every other method returns null.
        fun <T> item(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, args ->
            when (m.name) { "hashCode" -> System.identityHashCode(proxy); "equals" -> proxy === args[0]; else -> null }
        })
        val adapter = Adapter(context)
        val support = item(SupportMenuItem::class.java)
        val wrapper = adapter.wrapMenuItem(support)
        assertTrue(wrapper is MenuItemWrapperICS)
        // Wrapping the same SupportMenuItem twice gives back one cached MenuItemWrapperICS.
        assertSame(wrapper, adapter.wrapMenuItem(support))
        val plain = item(MenuItem::class.java)
        // A plain MenuItem comes back unchanged, and null maps to null.
        assertSame(plain, adapter.wrapMenuItem(plain))
        assertNull(adapter.wrapMenuItem(null))
    }

    @Test
    fun primitivesAreBuiltByTheFactoryForTheirClass() {
        // The 32-byte key holds the bytes 0 through 31.
        val key = ByteArray(32) { it.toByte() }
        fun hmacKey(hash: HashType) = HmacKey.newBuilder().setKeyValue(ByteString.copyFrom(key))
            .setParams(HmacParams.newBuilder().setHash(hash).setTagSize(16)).build()
        val mac = PrimitiveRegistry(11).createPrimitive(hmacKey(HashType.SHA256), Mac::class.java) as Mac
        val jce = javax.crypto.Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        // The tag size is 16, so the primitive's MAC must equal the first 16 bytes of a standard
        // HmacSHA256 over the same input and key.
        assertArrayEquals(jce.doFinal("alarm".toByteArray()).copyOf(16), mac.computeMac("alarm".toByteArray()))
        assertThrows(GeneralSecurityException::class.java) {
            // With selector 11, a key whose hash is SHA384 is rejected with
            // GeneralSecurityException instead of producing a Mac.
            PrimitiveRegistry(11).createPrimitive(hmacKey(HashType.SHA384), Mac::class.java)
        }
        val error = assertThrows(IllegalArgumentException::class.java) { PrimitiveRegistry(11).createPrimitive(null, String::class.java) }
        // An unsupported primitive class is refused with IllegalArgumentException, before the null
        // key is ever looked at.
        assertEquals("Requested primitive class java.lang.String not supported.", error.message)

        // The AEAD key pairs a 16-byte all-zero AES-CTR key and a 16-byte IV with the HMAC key
        // above. The check is a round trip with empty associated data.
        val aead = Adapter(Aead::class.java, KeyTypeFactory<Any, Any>(0, Aead::class.java)).createPrimitive(
            AesCtrHmacAeadKey.newBuilder()
                .setAesCtrKey(AesCtrKey.newBuilder().setKeyValue(ByteString.copyFrom(ByteArray(16))).setParams(AesCtrParams.newBuilder().setIvSize(16)))
                .setHmacKey(hmacKey(HashType.SHA256)).build(), Aead::class.java) as Aead
        assertEquals("armed", String(aead.decrypt(aead.encrypt("armed".toByteArray(), ByteArray(0)), ByteArray(0))))

        assertThrows(IllegalArgumentException::class.java) {
            // Two factories for the same primitive class are refused with IllegalArgumentException
            // when the adapter is built.
            Adapter(Mac::class.java, KeyTypeFactory<Any, Any>(11, Mac::class.java), KeyTypeFactory<Any, Any>(10, Mac::class.java))
        }
    }

    @Test
    fun collectionHelpers() {
        val array = arrayOfNulls<Any>(5).also { it[4] = "kept" }
        // The five-slot array is larger than the three items. Slots 0 to 2 get entries read at
        // offset 1, slot 3 is set to null to mark the end, and slot 4 keeps "kept".
        assertArrayEquals(arrayOf("a@1", "b@1", "c@1", null, "kept"), Adapter(listOf("a", "b", "c")).toArray(1, array))
        // An array that is too small is replaced by a new one sized to the three items.
        assertEquals(3, Adapter(listOf("a", "b", "c")).toArray(0, arrayOfNulls(1)).size)
        assertTrue(DatabaseAdapter.setEquals(setOf(1, 2), setOf(2, 1)))
        // setEquals ignores element order and gives false when one side is null.
        assertFalse(DatabaseAdapter.setEquals(null, setOf(1)))
        val map = mutableMapOf("a" to 1, "b" to 2, "c" to 3)
        // retainKeys drops every key not in the list and returns true because the map changed.
        assertTrue(DatabaseAdapter.retainKeys(map, listOf("a")))
        assertEquals(mapOf("a" to 1), map)
    }
}
