// Stand-in for androidx.collection.ArrayMap (a hash map here).
package androidx.collection

class ArrayMap<K, V> : java.util.HashMap<K, V>()
