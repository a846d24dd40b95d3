/*
 * Arrays of 1024 frames or fewer are returned untouched. Larger arrays go through the configured
 * filters, which stop once a result has 1024 or fewer frames, and a StackTraceTrimmer caps
 * whatever is still too long.
 */
package app.trace;

import androidx.annotation.NonNull;

/**
 * 依次尝试各个策略截断堆栈, 仍超过 1024 时再交给 {@link StackTraceTrimmer} 截断
 */
public final class ChainedStackTraceTrimmer implements StackTraceFilter
{
    @NonNull
    public final StackTraceFilter[] filters;

    @NonNull
    public final StackTraceTrimmer fallback;

    /**
     * The varargs array is stored as passed, and with no filters the fallback alone does the
     * trimming.
     */
    public ChainedStackTraceTrimmer(@NonNull final StackTraceFilter... filters)
    {
        this.filters = filters;
        this.fallback = new StackTraceTrimmer();
    }

    @NonNull
    @Override
    public final StackTraceElement[] trim(@NonNull final StackTraceElement[] elements)
    {
        if (elements.length <= 1024)
        {
            return elements;
        }
        StackTraceElement[] result = elements;

        for (StackTraceFilter filter : this.filters)
        {
            if (result.length <= 1024)
            {
                break;
            }
            result = filter.trim(elements);
        }

        if (result.length > 1024)
        {
            // With the fallback's maxSize of 1024, a 3000-frame result comes back as exactly 1024
            // frames.
            result = this.fallback.trim(result);
        }
        return result;
    }
}
