// Stand-in for AndroidX sqlite's DBRefHolder: the reference to the open database, none at first.
package handlers

class CorruptionHandler(@JvmField var database: Any?, kind: Int)
