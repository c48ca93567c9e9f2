// Stand-in for AndroidX DataStore's SingleProcessDataStore: a file-backed value published as a state
// flow, an actor that reads the file when asked, and the registry of files that have an active store.
package app.data.flow

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class Store(val pathProvider: () -> File, private val readData: (File) -> Any?) {
    val stateFlow = MutableStateFlow<Any?>(UnInitialized)
    val actor = ReadActor(this)

    internal fun read() {
        stateFlow.value = Initial(readData(pathProvider()))
    }

    companion object {
        val lock = Any()
        val activePaths = mutableSetOf<String>()
    }
}

/** The state before the first read. */
object UnInitialized

/** The state that holds the data read from the file. */
class Initial(val value: Any?)

/** A request to read the file, made while the store was in [lastState]. */
class Transition(lastState: Any?)

class ReadActor(private val store: Store) {
    fun offer(message: Any?) {
        if (message is Transition) store.read()
    }
}

/** Drops the stale snapshot a collection started from, unless it already held data. */
class Update(private val captured: Any?, continuation: Continuation<*>?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = if (captured is Initial) false else state === captured
}

/** Maps each state to its data; a state without data is an error. */
class MapFlow(private val states: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        states.collect { state ->
            collector.emit((state as? Initial ?: throw IllegalStateException("No data after a read: $state")).value)
        }
    }
}
