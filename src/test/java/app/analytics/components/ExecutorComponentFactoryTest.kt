/*
 * Checks which Firebase executor each ExecutorComponentFactory type hands back as a coroutine
 * dispatcher, and that type 4 gives the analytics connector instead.
 */
package app.analytics.components

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ExecutorComponentFactoryTest {
    private val used = mutableListOf<String>()
    /**
     * Each executor records its name and then runs the task on the calling thread, so the list
     * shows dispatch order.
     */
    private fun executor(name: String) = Executor { used += name; it.run() }
    private val container = ComponentContainer(mapOf(
        Qualified(Background::class.java, Executor::class.java) to executor("background"),
        Qualified(Blocking::class.java, Executor::class.java) to executor("blocking"),
        Qualified(Lightweight::class.java, Executor::class.java) to executor("lightweight"),
        Qualified(UiThread::class.java, Executor::class.java) to executor("ui"),
    ))

    @Test
    fun eachTypeDispatchesOnItsQualifiedExecutor() {
        // Types 0 to 3 map to background, lightweight, blocking and ui, and types 5 to 8 repeat
        // that order; 4 is left out because it builds no dispatcher.
        for (type in listOf(0, 1, 2, 3, 5, 6, 7, 8)) {
            (ExecutorComponentFactory(type).create(container) as CoroutineDispatcher).dispatch(EmptyCoroutineContext) {}
        }
        assertEquals(listOf("background", "lightweight", "blocking", "ui", "background", "lightweight", "blocking", "ui"), used)
        val connector = ExecutorComponentFactory(4).create(container)
        // assertSame requires the very object the registrar returns for this container, not an
        // equal copy.
        assertSame(AnalyticsConnectorRegistrar.createAnalyticsConnector(container), connector)
    }
}
