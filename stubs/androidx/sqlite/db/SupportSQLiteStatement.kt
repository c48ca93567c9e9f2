// Stand-in for AndroidX SupportSQLiteStatement: the framework statement it wraps.
package androidx.sqlite.db

typealias SupportSQLiteStatement = android.database.sqlite.SQLiteStatement
