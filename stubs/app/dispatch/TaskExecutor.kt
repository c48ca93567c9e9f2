// Stand-in for WorkManager's TaskExecutor: the background executor work runs on.
package app.dispatch

import java.util.concurrent.Executor

interface TaskExecutor : Executor
