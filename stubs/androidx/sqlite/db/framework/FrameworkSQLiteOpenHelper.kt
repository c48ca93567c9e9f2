// Stand-in for AndroidX sqlite's FrameworkSQLiteOpenHelper: its settings, the reference to the open
// database (DBRefHolder), and the platform open helper that calls the schema callback (OpenHelper).
package androidx.sqlite.db.framework

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper

class FrameworkSQLiteOpenHelper(
    val context: Context,
    val name: String?,
    val useNoBackupDirectory: Boolean,
    val callback: SupportSQLiteOpenHelper.Callback,
    val allowDataLossOnRecovery: Boolean,
    val writeAheadLoggingEnabled: Boolean,
) {
    /** The reference to the open database, none at first. */
    class DBRefHolder(@JvmField var db: Any?, kind: Int)

    class OpenHelper(
        context: Context,
        name: String?,
        dbRef: DBRefHolder,
        private val callback: SupportSQLiteOpenHelper.Callback,
        allowDataLossOnRecovery: Boolean,
    ) : SQLiteOpenHelper(context, name, null, callback.version) {
        override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
            callback.onUpgrade(db, oldVersion, newVersion)
    }
}
