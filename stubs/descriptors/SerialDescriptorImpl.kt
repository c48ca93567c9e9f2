// Stand-in for kotlinx-serialization's internal plugin-generated descriptor (as far as its hash needs) and
// the descriptor hash: the name's hash joined with the type parameters'.
package descriptors

import kotlinx.serialization.descriptors.SerialDescriptor

class SerialDescriptorImpl(val serialName: String, val typeParametersDescriptors: Array<SerialDescriptor>)

fun hashCodeImpl(descriptor: SerialDescriptorImpl, typeParams: Array<SerialDescriptor>): Int =
    31 * descriptor.serialName.hashCode() + typeParams.contentHashCode()
