// Stand-in for WorkManager's NetworkType: the network a piece of work needs.
package androidx.work

enum class NetworkType { NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED }
