/*
 * Single-method contract for strategies that shorten a stack trace array.
 */
package app.trace;

import androidx.annotation.NonNull;

/**
 * 堆栈截断策略
 */
public interface StackTraceFilter
{
	@NonNull
	StackTraceElement[] trim(@NonNull final StackTraceElement[] elements);
}
