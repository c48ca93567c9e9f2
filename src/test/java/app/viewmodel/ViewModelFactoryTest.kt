/*
 * Covers MutableExtras, a key-value store for view model creation extras, and ViewModelFactory,
 * which creates a model from a list of class-keyed Initializer entries. A copied MutableExtras
 * starts with the entries of the source store and is then independent of it. The factory picks its
 * initializer by the requested class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class ViewModelFactoryTest {
    class Key : CreationExtras.Key<String>
    class AlarmModel : ViewModel()
    class SoundModel : ViewModel()
    class OtherModel : ViewModel()

    @Test
    fun mutableExtrasCopyTheirInitialValues() {
        val name = Key()
        val first = MutableExtras()
        first.set(name, "alarm")
        val copy = MutableExtras(first)
        /**
         * Setting a key on the copy leaves the source's value unchanged, so the constructor copies
         * entries instead of sharing them.
         */
        copy.set(name, "siren")
        assertEquals("alarm", first.get(name))
        assertEquals("siren", copy.get(name))
        /**
         * A key that was never set reads as null.
         */
        assertNull(MutableExtras().get(Key()))
    }

    @Test
    fun factoryCreatesTheModelFromItsLastMatchingInitializer() {
        val first = AlarmModel()
        val last = AlarmModel()
        val sound = SoundModel()
        val factory = ViewModelFactory(
            Initializer(AlarmModel::class.java) { first },
            Initializer(SoundModel::class.java) { sound },
            Initializer(AlarmModel::class.java) { last },
        )
        // Two initializers are registered for AlarmModel, and the later one wins.
        assertSame(last, factory.create(AlarmModel::class.java, MutableExtras()))
        assertSame(sound, factory.create(SoundModel::class.java, MutableExtras()))
        // A class with no initializer fails with IllegalArgumentException naming that class.
        val error = assertThrows(IllegalArgumentException::class.java) { factory.create(OtherModel::class.java, MutableExtras()) }
        assertEquals("No initializer set for given class ${OtherModel::class.java.name}", error.message)
        // Only the overload that takes extras is supported; the plain create throws.
        assertThrows(UnsupportedOperationException::class.java) { factory.create(AlarmModel::class.java) }
    }
}
