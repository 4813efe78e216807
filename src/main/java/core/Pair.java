/*
 * Immutable two-value holder whose members are fixed at construction. component1 and component2
 * return the same values as getFirst and getSecond, and equality and hashing treat null members as
 * ordinary values.
 */
package core;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {
    private final A first;
    private final B second;

    public Pair(A a, B b) {
        this.first = a;
        this.second = b;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public final A component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Pair)) {
                return false;
            }
            Pair pair = (Pair) obj;
            if (!(Intrinsics.areEqual(this.first, pair.first) && Intrinsics.areEqual(this.second, pair.second))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hash is firstHash * 31 + secondHash with null as 0, so Pair(null, null) hashes to 0.
     */
    public final int hashCode() {
        A a = this.first;
        int hashCode = (a != null ? a.hashCode() : 0) * 31;
        B b = this.second;
        return hashCode + (b != null ? b.hashCode() : 0);
    }

    public final String toString() {
        // For example, Pair("x", 1) prints as (x, 1).
        return "(" + this.first + ", " + this.second + ")";
    }
}
