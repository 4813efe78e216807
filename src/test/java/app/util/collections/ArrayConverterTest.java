package app.util.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ArrayConverterTest {
    private final List<String> items = Arrays.asList("a", "b", "c");

    @Test
    public void toArrayCopiesTheElements() {
        assertArrayEquals(new Object[] {"a", "b", "c"}, ArrayConverter.toArray(items));
        assertEquals(0, ArrayConverter.toArray(new ArrayList<>()).length);
    }

    @Test
    public void toArrayFillsOrReplacesTheTarget() {
        Object[] large = {"x", "x", "x", "x", "x"};
        assertSame(large, ArrayConverter.toArray(items, large));
        assertArrayEquals(new Object[] {"a", "b", "c", null, "x"}, large);

        Object[] replaced = ArrayConverter.toArray(items, new String[1]);
        assertEquals(String[].class, replaced.getClass());
        assertArrayEquals(new String[] {"a", "b", "c"}, replaced);

        assertThrows(NullPointerException.class, () -> ArrayConverter.toArray(items, null));
    }
}
