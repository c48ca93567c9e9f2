// Stand-in for kotlinx-serialization's polymorphic descriptor builder (the "type" and "value" elements),
// and the option holder wrappers.SerialWrapper wraps.
package app.data.flow

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import serializers.SerialModuleBuilder

class PolymorphicBuilder(private val serializer: SerialModuleBuilder, kind: Int) :
    (ClassSerialDescriptorBuilder) -> Unit {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element("type", String.serializer().descriptor)
        builder.element(
            "value",
            buildSerialDescriptor("kotlinx.serialization.Polymorphic<${serializer.context.simpleName}>", SerialKind.CONTEXTUAL),
        )
    }
}

class SerialHolder
