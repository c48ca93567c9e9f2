/*
 * Installs a process-wide uncaught-exception handler. When any throwable in a crash's cause chain
 * has a stack frame that InstrumentUtility.isSDKRelatedFrame accepts, it runs ExceptionAnalyzer
 * and saves a crash-report InstrumentData. It then forwards the crash to the default handler that
 * existed before. enable() installs it and captures that previous handler at the moment of the
 * call.
 */
package app.crash

import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.InstrumentData

internal class FacebookCrashHandler(defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    private val defaultHandler: Thread.UncaughtExceptionHandler?


    init {
        this.defaultHandler = defaultHandler
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Walk the cause chain and look for a stack frame matched by InstrumentUtility.isSDKRelatedFrame
        var shouldHandle = false
        var previous: Throwable? = null
        var current: Throwable? = e
        // The loop stops at a null cause, or when a cause is the same object as the throwable just
        // checked, so a self-referencing cause cannot loop forever.
        loop@ while (current != null && current !== previous) {
            for (element in current.stackTrace) {
                if (InstrumentUtility.isSDKRelatedFrame(element)) {
                    shouldHandle = true
                    break@loop
                }
            }
            previous = current
            current = current.cause
        }
        if (shouldHandle) {
            ExceptionAnalyzer.execute(e)
            InstrumentData(e, InstrumentData.Type.CrashReport).save()
        }
        // Forwarding runs for every crash, matched or not, so the previous handler's behaviour is
        // kept.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e)
        }
    }

    companion object {
        private val CLASS_NAME: String? = FacebookCrashHandler::class.java.canonicalName
        private var instance: FacebookCrashHandler? = null

        fun enable() {
            // Only the first call installs the handler; later calls return here.
            if (instance != null) {
                return
            }
            instance = FacebookCrashHandler(Thread.getDefaultUncaughtExceptionHandler())
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }
    }
}
