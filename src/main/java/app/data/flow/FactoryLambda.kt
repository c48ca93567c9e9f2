/*
 * Builds one of several unrelated values on demand, picked by kind, from an owner whose runtime
 * type must match that kind. The values are a DataStore file registered as active, a saved-state
 * handles ViewModel, a compiled SQLite statement, a framework open helper, a serial wrapper, a
 * posted runnable, an enum array, a polymorphic context descriptor, a descriptor hash code or a
 * certificate list. The only state shared across instances is SingleProcessDataStore.activeFiles,
 * which kind 0 guards with SingleProcessDataStore.activeFilesLock. If kind and owner don't match,
 * the cast in that branch throws ClassCastException.
 */
package app.data.flow

import android.database.sqlite.SQLiteOpenHelper
import androidx.datastore.core.SingleProcessDataStore
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import app.database.DatabaseAdapter
import descriptors.ContextDescriptor
import descriptors.PolymorphicBuilder
import descriptors.SerialDescriptorImpl
import descriptors.hashCodeImpl
import java.io.File
import java.security.cert.X509Certificate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import okhttp3.internal.connection.RealConnection
import widgets.PostRunnable
import widgets.Poster
import wrappers.SerialHolder
import wrappers.SerialWrapper

/**
 * kind fixes the branch that invoke takes, so it has to agree with the type passed as owner. For
 * example, kind 3 needs a FrameworkSQLiteOpenHelper, and any other type fails at its cast.
 */
class FactoryLambda(val owner: Any, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    fun getCertificates(): List<X509Certificate> {
        // Kind 9 and any kind with no branch of its own both end up here from invoke. For every
        // kind but 9, owner must be a RealConnection whose handshake is non-null, or the !! throws
        // NullPointerException.
        return when (kind) {
            // For kind 9 owner is the certificate list itself. Otherwise the certificates come
            // from the connection's handshake, which must be non-null.
            9 -> owner as List<X509Certificate>
            else -> (owner as RealConnection).handshake!!.peerCertificates().map { it as X509Certificate }
        }
    }
     @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
     override fun  invoke() : Any? {
        return when (kind) {
            0 -> {
                val store = owner as SingleProcessDataStore
                val file = store.produceFile()
                // The membership check and the add run under one lock, so two stores created at
                // the same time for the same file can't both pass the check.
                synchronized(SingleProcessDataStore.activeFilesLock) {
                    // A second store for the same absolute path fails here with
                    // IllegalStateException, since the first store's path is still in activeFiles.
                    check(file.absolutePath !in SingleProcessDataStore.activeFiles) {
                        "There are multiple DataStores active for the same file: $file. You should " +
                            "either maintain your DataStore as a singleton or confirm that there is " +
                            "no two DataStore's active on the same file (by confirming that the scope " +
                            "is cancelled)."
                    }

                    SingleProcessDataStore.activeFiles.add(file.absolutePath)
                }
                file
            }
            1 -> { SavedStateHandleSupport.getSavedStateHandlesVM(owner as ViewModelStoreOwner) }
            2 -> { val supportSQLiteStmt = owner as DatabaseAdapter
                val sql = supportSQLiteStmt.createQuery()
                val database = supportSQLiteStmt.database as RoomDatabase
                // Both assertions run before writableDatabase, so a call from the wrong thread or
                // from inside a suspending transaction fails before the database is opened or
                // created.
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                database.getOpenHelper().writableDatabase.compileStatement(sql)
            }
            3 -> { val frameworkHelper = owner as FrameworkSQLiteOpenHelper
                // The no-backup directory is used only when a name is set and useNoBackupDirectory
                // is true. Otherwise name, which may be null, is passed as given.
                val helper: SQLiteOpenHelper = if (frameworkHelper.name != null && frameworkHelper.useNoBackupDirectory) {
                    // The name is resolved against noBackupFilesDir. For example, the name
                    // "app.db" becomes the absolute path of app.db inside that directory.
                    FrameworkSQLiteOpenHelper.OpenHelper(
                        frameworkHelper.context,
                        File(
                            frameworkHelper.context.noBackupFilesDir,
                            frameworkHelper.name!!
                        ).absolutePath,
                        FrameworkSQLiteOpenHelper.DBRefHolder(null, 7),
                        frameworkHelper.callback,
                        frameworkHelper.allowDataLossOnRecovery
                    )
                } else {
                    // With a null name, Android's SQLiteOpenHelper opens an in-memory database.
                    FrameworkSQLiteOpenHelper.OpenHelper(
                        frameworkHelper.context,
                        frameworkHelper.name,
                        FrameworkSQLiteOpenHelper.DBRefHolder(null, 7),
                        frameworkHelper.callback,
                        frameworkHelper.allowDataLossOnRecovery
                    )
                }
                // The write-ahead logging flag is copied onto the new helper before it is
                // returned, so the helper's first open already uses it.
                helper.setWriteAheadLoggingEnabled(frameworkHelper.writeAheadLoggingEnabled)
                helper
            }
             4-> {
                 SerialWrapper(owner as SerialHolder)
             }
             5 -> {
                 val handler = owner as Poster
                 // A runnable is posted on every invocation. The branch yields Unit, so the caller
                 // gets no value back from it.
                 handler.post(PostRunnable(handler, 3))
                 Unit
             }
             6 -> {
                 // owner comes back as it is, only cast to an array of enums.
                 owner as Array<Enum<*>>
             }
             7 -> {
                 val serializer = owner as PolymorphicSerializer<*>
                 // This builds an open polymorphic descriptor with no type parameter descriptors.
                 val descriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    builder = PolymorphicBuilder(serializer, 5)
                )
                 // The descriptor is wrapped together with the serializer's base class, so the
                 // result carries that class alongside the polymorphic descriptor.
                 ContextDescriptor(descriptor, serializer.baseClass)
             }
             8 -> {
                 val descriptor = owner as SerialDescriptorImpl
                 // The hash is computed from the descriptor and its type parameter descriptors.
                 hashCodeImpl(descriptor, descriptor.typeParametersDescriptors)
             }
             9 -> getCertificates()
            else -> getCertificates()

        }
    }

 }
