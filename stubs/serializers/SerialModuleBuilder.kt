// Stand-in for kotlinx-serialization's PolymorphicSerializer: the base class its descriptor is bound to.
package serializers

import kotlin.reflect.KClass

class SerialModuleBuilder(val context: KClass<*>)
