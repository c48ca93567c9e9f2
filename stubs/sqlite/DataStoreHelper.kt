// Stand-in for AndroidX sqlite's FrameworkSQLiteOpenHelper: its settings (DataStoreOptions), the
// schema callback (HelperCallback), and the platform open helper that calls it (DataStoreHelper).
package sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import handlers.CorruptionHandler

abstract class HelperCallback(val version: Int) {
    abstract fun onCreate(db: SQLiteDatabase)
    abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
}

class DataStoreOptions(
    val context: Context,
    val fileName: String?,
    val useNoBackupDir: Boolean,
    val migrations: HelperCallback,
    val inMemory: Boolean,
    val writeAheadLogging: Boolean,
)

class DataStoreHelper(
    context: Context,
    name: String?,
    dbRef: CorruptionHandler,
    private val callback: HelperCallback,
    allowDataLossOnRecovery: Boolean,
) : SQLiteOpenHelper(context, name, null, callback.version) {
    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
        callback.onUpgrade(db, oldVersion, newVersion)
}
