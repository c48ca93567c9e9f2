package app.viewmodel

import androidx.lifecycle.v0_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class ViewModelFactoryTest {
    class Key : ExtrasKey<String>
    class AlarmModel : v0_2()
    class SoundModel : v0_2()
    class OtherModel : v0_2()

    @Test
    fun mutableExtrasCopyTheirInitialValues() {
        val name = Key()
        val first = MutableExtras()
        first.set(name, "alarm")
        val copy = MutableExtras(first)
        copy.set(name, "siren")
        assertEquals("alarm", first.get(name))
        assertEquals("siren", copy.get(name))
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
        assertSame(last, factory.c(AlarmModel::class.java, MutableExtras()))
        assertSame(sound, factory.c(SoundModel::class.java, MutableExtras()))
        val error = assertThrows(IllegalArgumentException::class.java) { factory.c(OtherModel::class.java, MutableExtras()) }
        assertEquals("No initializer set for given class ${OtherModel::class.java.name}", error.message)
        assertThrows(UnsupportedOperationException::class.java) { factory.b(AlarmModel::class.java) }
    }
}
