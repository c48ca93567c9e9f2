// Stand-in for kotlinx-serialization's polymorphic descriptor builder: the "type" and "value" elements.
package descriptors

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class PolymorphicBuilder(private val serializer: PolymorphicSerializer<*>, kind: Int) :
    (ClassSerialDescriptorBuilder) -> Unit {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        // Unlike the library's builder, this one copies no base-class annotations onto the
        // descriptor and only adds the two elements.
        builder.element("type", String.serializer().descriptor)
        builder.element(
            "value",
            buildSerialDescriptor("kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>", SerialKind.CONTEXTUAL),
        )
    }
}
