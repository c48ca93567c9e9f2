package app.alarm.media

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSourceFactory

/** The app's one data-source factory for the players, made on first use and kept for the process. */
class DataSourceProvider private constructor(context: Context) {
    val dataSourceFactory = DataSourceFactory(context.applicationContext)

    companion object {
        @Volatile
        private var instance: DataSourceProvider? = null

        @JvmStatic
        fun getInstance(context: Context): DataSourceProvider =
            instance ?: synchronized(this) {
                instance ?: DataSourceProvider(context).also { instance = it }
            }
    }
}
