// Stand-in for Room's InvalidationTracker, its observers, and the multi-instance invalidation client
// that hands on table names changed by another process.
package androidx.room

import androidx.arch.core.internal.SafeIterableMap

class InvalidationTracker {
    val observerMap = SafeIterableMap<Observer, ObserverWrapper>()

    abstract class Observer(val tables: Array<String>) {
        // An observer that stands for another process's tracker; changes that came from there are not
        // handed back to it.
        open val isRemote: Boolean get() = false

        abstract fun onInvalidated(tables: Set<String>)
    }
}

class ObserverWrapper(val observer: InvalidationTracker.Observer) {
    // Tells the observer the changed tables that it watches, matched without regard to case.
    fun notifyByTableNames(tables: Array<String>) {
        val watched = tables.filterTo(LinkedHashSet()) { table -> observer.tables.any { it.equals(table, ignoreCase = true) } }
        if (watched.isNotEmpty()) observer.onInvalidated(watched)
    }
}

class MultiInstanceInvalidationClient(val invalidationTracker: InvalidationTracker)
