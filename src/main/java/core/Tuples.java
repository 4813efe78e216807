/*
 * Offers to as a shorthand that builds a Pair from two values.
 */
package core;

public final class Tuples {
    public static final <A, B> Pair<A, B> to(A a, B b) {
        return new Pair<>(a, b);
    }
}
