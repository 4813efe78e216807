/*
 * Checks the Pair built by Tuples.to and the Result helpers that wrap values and failures.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class CoreTest {
    @Test
    public void pairsFromTuples() {
        Pair<String, Integer> pair = Tuples.to("a", 1);
        assertEquals("a", pair.component1());
        assertEquals(Integer.valueOf(1), pair.component2());
        assertEquals(new Pair<>("a", 1), pair);
        assertNotEquals(new Pair<>("a", 2), pair);
        // The hash is the first part's hash times 31 plus the second's, with null counting as 0:
        // for (a, 1) that is 97 * 31 + 1 = 3008.
        assertEquals("a".hashCode() * 31 + 1, pair.hashCode());
        assertEquals(new Pair<>(null, null).hashCode(), 0);
        assertEquals("(a, 1)", pair.toString());
    }

    @Test
    public void resultsWrapValuesAndFailures() {
        Object value = "value";
        // A plain value passes through wrap as the same object; only failures get a wrapper, which
        // compares by its exception and rejects null.
        assertSame(value, Result.wrap(value));
        IllegalStateException error = new IllegalStateException("boom");
        Object failure = ResultUtils.createFailure(error);
        assertEquals(new Result.Failure(error), failure);
        assertSame(error, ((Result.Failure) failure).exception);
        assertEquals("Failure(java.lang.IllegalStateException: boom)", failure.toString());
        assertThrows(IllegalArgumentException.class, () -> ResultUtils.createFailure(null));
    }
}
