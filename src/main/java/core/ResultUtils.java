/*
 * Builds a failure outcome for Result, rejecting a null exception before wrapping it.
 */
package core;

import kotlin.jvm.internal.Intrinsics;

public final class ResultUtils {
    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        return new Result.Failure(exception);
    }
}
