/*
 * When a trace is longer than maxSize, it keeps frames from the start and the end and drops the
 * middle. Shorter traces are returned as the same array.
 */
package app.trace;

import androidx.annotation.NonNull;

/**
 * 超过 maxSize 时只保留堆栈首尾两段
 */
public final class StackTraceTrimmer implements StackTraceFilter
{
	public final int maxSize;

	public StackTraceTrimmer()
	{
		maxSize = 1024;
	}

	@NonNull
	@Override
	public final StackTraceElement[] trim(@NonNull final StackTraceElement[] elements)
	{
		// For a maxSize of 1024, tail and head are both 512, and an odd size would give the extra
		// slot to head.
		int tailSize = /* maxSize/2 */ maxSize >> 1;
		int headSize = maxSize - tailSize;

		if (elements.length <= maxSize)
		{
			return elements;
		}

		@NonNull StackTraceElement[] destination = new StackTraceElement[maxSize];
		System.arraycopy(elements, 0, destination, 0, headSize);
		// With 2000 frames, indices 0–511 and 1488–1999 are kept.
		System.arraycopy(elements, elements.length - tailSize, destination, headSize, tailSize);

		return destination;
	}
}
