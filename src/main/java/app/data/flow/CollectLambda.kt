package app.data.flow

import androidx.datastore.core.Data
import androidx.datastore.core.MapFlow
import androidx.datastore.core.Message
import androidx.datastore.core.SingleProcessDataStore
import androidx.datastore.core.Update
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

/**
 * Requests a read unless the current state is already [Data], then forwards the store's states to the collector.
 */
class CollectLambda(
    val store: SingleProcessDataStore
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val initialState = store.downstreamFlow.value
        // A Message.Read is offered only for a non-Data snapshot; a Data snapshot goes
        // straight to collection.
        if (initialState !is Data) {
            store.actor.offer(Message.Read(initialState))
        }

        MapFlow(store.downstreamFlow.dropWhile(Update(initialState, null))).collect(collector)
    }
}
