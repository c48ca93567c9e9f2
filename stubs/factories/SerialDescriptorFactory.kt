// Stand-in for kotlinx-serialization's descriptor hash: the name's hash joined with the type parameters'.
package factories

import descriptors.SerialDescriptorHolder
import kotlinx.serialization.descriptors.SerialDescriptor

object SerialDescriptorFactory {
    fun create(holder: SerialDescriptorHolder, typeParameters: Array<SerialDescriptor>): Int =
        31 * holder.serialName.hashCode() + typeParameters.contentHashCode()
}
