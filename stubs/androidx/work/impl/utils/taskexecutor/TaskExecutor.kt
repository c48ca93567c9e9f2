// Stand-in for WorkManager's TaskExecutor: the background executor work runs on.
package androidx.work.impl.utils.taskexecutor

import java.util.concurrent.Executor

interface TaskExecutor : Executor
