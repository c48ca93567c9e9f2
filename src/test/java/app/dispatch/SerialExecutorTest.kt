/*
 * SerialExecutor passes tasks to a delegate TaskExecutor one at a time. The fake delegate only
 * queues the runnables it is handed, so the test decides when each one runs. Each wrapper handed
 * over has to finish before the next task reaches the delegate.
 */
package app.dispatch

import androidx.work.impl.utils.taskexecutor.TaskExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class SerialExecutorTest {
    private val handedOver = ArrayDeque<Runnable>()
    private val serial = SerialExecutor(object : TaskExecutor {
        override fun execute(command: Runnable) {
            handedOver.addLast(command)
        }
    })

    @Test
    fun tasksRunOneAtATimeInOrderEvenWhenOneThrows() {
        val ran = mutableListOf<String>()
        serial.execute { ran += "A"; throw IllegalStateException("A fails") }
        serial.execute { ran += "B" }
        // Only A's wrapper is handed to the delegate until it ends.
        assertEquals(1, handedOver.size)

        try {
            // Running A's wrapper lets A's exception escape to whoever runs it.
            handedOver.removeFirst().run()
            fail("A's failure should reach the delegate")
        } catch (expected: IllegalStateException) {
        }
        // B is still handed over after A threw, so the next task is scheduled even when one fails.
        assertEquals(1, handedOver.size)
        handedOver.removeFirst().run()

        assertEquals(listOf("A", "B"), ran)
        // active is cleared once the last queued task has run.
        assertEquals(null, serial.active)
    }
}
