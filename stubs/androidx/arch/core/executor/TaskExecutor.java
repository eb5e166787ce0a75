// Stand-in for androidx.arch.core.executor.TaskExecutor (base type only; nothing called).
package androidx.arch.core.executor;

public abstract class TaskExecutor {
}
