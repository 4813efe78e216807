/*
 * Represents an outcome as a plain Object: a success is the value itself, as returned unchanged by
 * wrap, and a failure is a Failure holding its exception. The two are distinguished by checking
 * for a Failure instance.
 */
package core;

import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable {
    public static final Companion Companion = new Companion(null);

    // A result value is carried as-is; failures are wrapped in Failure.
    public static Object wrap(Object value) {
        return value;
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            Intrinsics.checkParameterIsNotNull(exception, "exception");
            this.exception = exception;
        }

        public final boolean equals(Object obj) {
            // Throwable keeps identity equality, so two Failures are equal only when they hold the
            // same exception instance.
            return (obj instanceof Failure) && Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
        }

        public final int hashCode() {
            return this.exception.hashCode();
        }

        public final String toString() {
            return "Failure(" + this.exception + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
