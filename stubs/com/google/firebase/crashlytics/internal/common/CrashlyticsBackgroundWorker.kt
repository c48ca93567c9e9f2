// Stand-in for Crashlytics' background worker: runs submitted tasks on its executor.
package com.google.firebase.crashlytics.internal.common

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

class CrashlyticsBackgroundWorker(private val executor: Executor) {
    fun <T> submit(task: Callable<T>): Future<T> = FutureTask(task).also { executor.execute(it) }
}
