package app.analytics.components

import androidx.appcompat.widget.n4_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import ub.u_2

class ExecutorComponentFactoryTest {
    private val used = mutableListOf<String>()
    private fun executor(name: String) = Executor { used += name; it.run() }
    private val container = n4_2(mapOf(
        u_2(nb.a_2::class.java, Executor::class.java) to executor("background"),
        u_2(nb.b_2::class.java, Executor::class.java) to executor("blocking"),
        u_2(nb.c_2::class.java, Executor::class.java) to executor("lightweight"),
        u_2(nb.d_2::class.java, Executor::class.java) to executor("ui"),
    ))

    @Test
    fun eachTypeDispatchesOnItsQualifiedExecutor() {
        for (type in listOf(0, 1, 2, 3, 5, 6, 7, 8)) {
            (ExecutorComponentFactory(type).a(container) as CoroutineDispatcher).dispatch(EmptyCoroutineContext) {}
        }
        assertEquals(listOf("background", "lightweight", "blocking", "ui", "background", "lightweight", "blocking", "ui"), used)
        val connector = ExecutorComponentFactory(4).a(container)
        assertSame(AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container), connector)
    }
}
