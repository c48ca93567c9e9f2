// Stand-in for the Facebook SDK's InstrumentData crash report: save() keeps the report in memory, as
// there is no reporting server to send it to.
package instrument

enum class ReportType { CrashReport }

class ErrorReport(val error: Throwable, val type: ReportType) {
    fun save() {
        synchronized(saved) { saved.add(this) }
    }

    companion object {
        @JvmField
        val saved = mutableListOf<ErrorReport>()
    }
}
