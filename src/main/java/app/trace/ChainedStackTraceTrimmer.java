package app.trace;

import androidx.annotation.NonNull;

/**
 * 依次尝试各个策略截断堆栈, 仍超过 1024 时再交给 {@link StackTraceTrimmer} 截断
 */
public final class ChainedStackTraceTrimmer implements StackTraceFilter
{
    @NonNull
    public final StackTraceFilter[] fallback;

    @NonNull
    public final StackTraceTrimmer trimmers;

    public ChainedStackTraceTrimmer(@NonNull final StackTraceFilter... filter)
    {
        this.fallback = filter;
        this.trimmers = new StackTraceTrimmer();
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

        for (StackTraceFilter trimmer : this.fallback)
        {
            if (result.length <= 1024)
            {
                break;
            }
            result = trimmer.trim(elements);
        }

        if (result.length > 1024)
        {
            result = this.trimmers.trim(result);
        }
        return result;
    }
}
