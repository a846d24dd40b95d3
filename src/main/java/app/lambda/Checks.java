package app.lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks on parameters and Java results, as the compiled Kotlin code calls them.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
