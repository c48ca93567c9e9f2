// Stand-in for the Facebook SDK's InstrumentData crash report: save() keeps the report in memory, as
// there is no reporting server to send it to.
package com.facebook.internal.instrument

class InstrumentData(val error: Throwable, val type: Type) {
    enum class Type { CrashReport }

    fun save() {
        synchronized(saved) { saved.add(this) }
    }

    companion object {
        @JvmField
        val saved = mutableListOf<InstrumentData>()
    }
}
