// Stand-in for Room's InvalidationTracker, its observers, and the multi-instance invalidation client
// that hands on table names changed by another process.
package tracking

import collections.SafeIterableMap

abstract class TableObserver(val tables: Array<String>)

class ObserverWrapper(val observer: TableObserver)

class InvalidationTracker {
    val observers = SafeIterableMap<TableObserver, ObserverWrapper>()
}

class TrackerClient(val tracker: InvalidationTracker)
