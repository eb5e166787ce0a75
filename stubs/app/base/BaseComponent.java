// Stand-in for androidx.arch.core.executor.TaskExecutor (base type only; nothing called).
package app.base;

public abstract class BaseComponent {
}
