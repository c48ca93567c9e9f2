// Stand-in for WorkManager's NetworkState: what the network tracker reports.
package androidx.work.impl.constraints

class NetworkState(val isConnected: Boolean, val isMetered: Boolean, val isNotRoaming: Boolean)
