// Stand-in for kotlinx-serialization's internal context-bound descriptor (what withContext gives).
package descriptors

import kotlin.reflect.KClass
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/** A descriptor bound to the class it serializes; its name says which one. */
@OptIn(SealedSerializationApi::class)
class ContextDescriptor(val original: SerialDescriptor, val kClass: KClass<*>) : SerialDescriptor by original {
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"
}
