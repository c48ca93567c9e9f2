// Stand-in for AndroidX DataStore's SingleProcessDataStore: a file-backed value published as a state
// flow, an actor that reads the file when asked, and the registry of files that have an active store.
package androidx.datastore.core

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class SingleProcessDataStore(val produceFile: () -> File, private val readData: (File) -> Any?) {
    val downstreamFlow = MutableStateFlow<Any?>(UnInitialized)
    val actor = SimpleActor(this)

    internal fun read() {
        downstreamFlow.value = Data(readData(produceFile()))
    }

    companion object {
        val activeFilesLock = Any()
        val activeFiles = mutableSetOf<String>()
    }
}

/** The state before the first read. */
object UnInitialized

/** The state that holds the data read from the file. */
class Data(val value: Any?)

sealed class Message {
    /** A request to read the file, made while the store was in [lastState]. */
    class Read(lastState: Any?) : Message()
}

class SimpleActor(private val store: SingleProcessDataStore) {
    fun offer(message: Any?) {
        if (message is Message.Read) store.read()
    }
}

/** Drops the stale snapshot a collection started from, unless it already held data. */
class Update(private val captured: Any?, continuation: Continuation<*>?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = if (captured is Data) false else state === captured
}

/** Maps each state to its data; a state without data is an error. */
class MapFlow(private val states: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        states.collect { state ->
            collector.emit((state as? Data ?: throw IllegalStateException("No data after a read: $state")).value)
        }
    }
}
