package refs

/** A one-slot Int box that listeners share. */
class IntHolder {
    @JvmField
    var value = 0
}
