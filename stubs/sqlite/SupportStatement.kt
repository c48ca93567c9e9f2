// Stand-in for AndroidX SupportSQLiteStatement: the framework statement it wraps.
package sqlite

typealias SupportStatement = android.database.sqlite.SQLiteStatement
