/*
 * Checks that FactoryLambda, built from a receiver object and an integer selector, returns from
 * invoke() the result of the operation that the selector picks on that receiver. Each test builds
 * a fresh FactoryLambda for one selector, calls invoke once, and checks the value it returns or a
 * side effect on the receiver. Selectors 0, 1, 3, 5 to 10 are covered, working on a data store
 * file, a view model store, an open helper, a looper, an enum array, serializers and a TLS
 * connection. Robolectric supplies the Android classes and the application context.
 */
package app.data.flow

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Looper
import androidx.datastore.core.SingleProcessDataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import descriptors.SerialDescriptorImpl
import java.io.File
import java.security.KeyStore
import java.security.cert.X509Certificate
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import okhttp3.Handshake
import okhttp3.internal.connection.RealConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import widgets.Poster

@RunWith(RobolectricTestRunner::class)
class FactoryLambdaTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun oneActiveStorePerFile() {
        val file = File.createTempFile("settings", ".pb")
        // The first store for the temp file returns that file. A second store for the same file in
        // this process fails, which shows the first one stays registered as active after invoke
        // returns.
        assertEquals(file, FactoryLambda(SingleProcessDataStore({ file }, { null }), 0).invoke())
        val error = assertThrows(IllegalStateException::class.java) { FactoryLambda(SingleProcessDataStore({ file }, { null }), 0).invoke() }
        assertTrue(error.message!!.startsWith("There are multiple DataStores active for the same file: $file."))
    }

    @Test
    fun ownerKeepsOneSavedStateViewModel() {
        val owner = object : ViewModelStoreOwner { override val viewModelStore = HashMap<String, ViewModel>() }
        val model = FactoryLambda(owner, 1).invoke()
        // Two lookups on the same owner give back one instance, and the store holds exactly one
        // entry, so selector 1 reuses a model it has stored rather than creating another.
        assertSame(model, FactoryLambda(owner, 1).invoke())
        assertEquals(listOf(model), owner.viewModelStore.values.toList())
    }

    @Test
    fun openHelperUsesTheNoBackupDirOnlyWhenAsked() {
        var created = false
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SQLiteDatabase) { created = true }
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        // With the third argument true, the database name becomes an absolute path under
        // noBackupFilesDir. Opening the writable database runs the callback's onCreate and has
        // write-ahead logging enabled.
        val helper = FactoryLambda(FrameworkSQLiteOpenHelper(context, "alarm.db", true, callback, false, true), 3).invoke() as SQLiteOpenHelper
        assertEquals(File(context.noBackupFilesDir, "alarm.db").absolutePath, helper.databaseName)
        assertTrue(helper.writableDatabase.isWriteAheadLoggingEnabled)
        assertTrue(created)
        // With both flags false, the name stays the bare file name, with no directory added.
        val plain = FactoryLambda(FrameworkSQLiteOpenHelper(context, "alarm.db", false, callback, false, false), 3).invoke() as SQLiteOpenHelper
        assertEquals("alarm.db", plain.databaseName)
    }

    @Test
    fun smallLazies() {
        val looper = shadowOf(Looper.getMainLooper())
        // Draining the main looper first means any message left queued afterwards can only come
        // from selector 5.
        looper.idle()
        assertEquals(Unit, FactoryLambda(Poster(Looper.getMainLooper()), 5).invoke())
        // A pending message shows that selector 5 posts its work to the looper instead of running
        // it inline, while still returning Unit at once.
        assertFalse(looper.isIdle)
        val entries = arrayOf<Enum<*>>(Thread.State.NEW, Thread.State.RUNNABLE)
        // Selector 6 returns the very array it was given, not a copy.
        assertSame(entries, FactoryLambda(entries, 6).invoke())
    }

    @Test
    fun polymorphicDescriptorAndTypeParameterHash() {
        val descriptor = FactoryLambda(PolymorphicSerializer(String::class), 7).invoke() as SerialDescriptor
        assertEquals("kotlinx.serialization.Polymorphic<String>", descriptor.serialName)
        assertSame(PolymorphicKind.OPEN, descriptor.kind)
        // The polymorphic descriptor has OPEN kind and exactly two elements, "type" then "value",
        // in that order.
        assertEquals(listOf("type", "value"), descriptor.elementNames.toList())

        val strings = arrayOf(String.serializer().descriptor)
        val hash = FactoryLambda(SerialDescriptorImpl("Alarm", strings), 8).invoke()
        // Selector 8 hashes the element descriptors by content. A copied array gives an equal
        // hash, while an Int element in place of a String gives a different one.
        assertEquals(hash, FactoryLambda(SerialDescriptorImpl("Alarm", strings.copyOf()), 8).invoke())
        assertNotEquals(hash, FactoryLambda(SerialDescriptorImpl("Alarm", arrayOf(Int.serializer().descriptor)), 8).invoke())
    }

    @Test
    fun peerCertificatesComeFromTheHandshake() {
        // Loading the runtime's default trust store with a null password skips its integrity
        // check; the first alias only serves to obtain a real X509Certificate.
        val store = KeyStore.getInstance(File(System.getProperty("java.home"), "lib/security/cacerts"), null as CharArray?)
        val cert = store.getCertificate(store.aliases().nextElement()) as X509Certificate
        // Selector 10 reads the peer certificates from the connection's handshake, while selector
        // 9 returns the list it was given.
        assertEquals(listOf(cert), FactoryLambda(RealConnection(Handshake(listOf(cert))), 10).invoke())
        assertEquals(listOf(cert), FactoryLambda(listOf(cert), 9).invoke())
        // A connection built without a handshake makes getCertificates throw NullPointerException.
        assertThrows(NullPointerException::class.java) { FactoryLambda(RealConnection(null), 10).getCertificates() }
    }
}
