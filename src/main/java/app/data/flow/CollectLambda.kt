package app.data.flow

import kotlinx.coroutines.flow.FlowCollector
import operators.FilteredFlow

/**
 * Requests a read unless the current state is already [Initial], then forwards the store's states to the collector.
 */
class CollectLambda(
    val store: Store
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val initialState = store.stateFlow.value
        // A Transition is offered only for a non-Initial snapshot; an Initial snapshot goes
        // straight to collection.
        if (initialState !is Initial) {
            store.actor.offer(Transition(initialState))
        }
        val update = Update(initialState, null)

        MapFlow(FilteredFlow(store.stateFlow, update, 1)).collect(collector)
    }
}
