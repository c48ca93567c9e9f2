// Stand-in for Room's RoomDatabase: owns the open helper and guards database access from the main thread.
package androidx.room

import android.database.sqlite.SQLiteOpenHelper
import android.os.Looper

open class RoomDatabase(
    private val openHelper: SQLiteOpenHelper,
    private val allowMainThreadQueries: Boolean = false,
) {
    fun getOpenHelper(): SQLiteOpenHelper = openHelper

    fun assertNotMainThread() {
        check(allowMainThreadQueries || !Looper.getMainLooper().isCurrentThread) {
            "Cannot access database on the main thread since it may potentially lock the UI for a long period of time."
        }
    }

    /** Transactions here are never run from a coroutine, so no access can inherit a suspending one. */
    fun assertNotSuspendingTransaction() {}
}
