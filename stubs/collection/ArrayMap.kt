// Stand-in for androidx.collection.ArrayMap (a hash map here) and the map type MapCollections hands out.
package collection

class ArrayMap<K, V> : java.util.HashMap<K, V>()

class Schema : java.util.HashMap<Any?, Any?>()
