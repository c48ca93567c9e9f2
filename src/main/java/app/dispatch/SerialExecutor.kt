package app.dispatch

import androidx.work.impl.utils.taskexecutor.TaskExecutor
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Runs submitted tasks one at a time, in submission order, on the wrapped executor.
 */
class SerialExecutor(
    executor: TaskExecutor
) : Executor {

    var active: Runnable? = null

    val mode = 0

    val lock = Any()

    val tasks = ArrayDeque<Runnable>()

    val delegate: Executor = executor

    private fun enqueue(command: Runnable) {
        // Both the queue and active are guarded by lock. A task starts here only when none is
        // active, so at most one runs at a time.
        synchronized(lock) {
            tasks.offer(TaskRunnable(this, command))
            if (active == null) {
                runNext()
            }
        }
    }

    override fun execute(command: Runnable) {
        when (mode) {
            0 -> synchronized(lock) {
                tasks.add(
                    TaskRunnable(
                        0,
                        this,
                        command
                    )
                )
                if (active == null) {
                    runNext()
                }
            }

            else -> enqueue(command)
        }
    }

    /**
     * Extracts the next task from the queue and executes it on the delegate executor.
     * Thread-safe: Synchronizes on [lock].
     */
    private fun startNext() {
        synchronized(lock) {
            // poll returns null on an empty queue, which clears active so the next execute starts
            // work again.
            active = tasks.poll()
            active?.let { delegate.execute(it) }
        }
    }

    /** Takes the next queued task, if any, and hands it to the delegate executor. */
    fun runNext() {
        when (mode) {
            0 -> synchronized(lock) {
                // This is called from each wrapper's finally block as well as from execute. Nested
                // synchronized on the same lock is reentrant.
                active = tasks.poll()
                active?.let { delegate.execute(it) }
            }

            else -> startNext()
        }
    }
}
