package app.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.reflect.access.Accessor;
import app.reflect.token.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.junit.Test;

public class ReflectTest {
    private final String secret = "hidden";

    @Test
    public void typeTokenCapturesItsTypeArgument() {
        TypeToken<List<String>> token = new TypeToken<List<String>>() {};
        assertEquals(List.class, token.getRawType());
        assertEquals(String.class, ((ParameterizedType) token.getType()).getActualTypeArguments()[0]);
        assertEquals("java.util.List<java.lang.String>", token.toString());
        TypeToken<?> same = TypeToken.get(token.getType());
        assertEquals(token, same);
        assertEquals(token.hashCode(), same.hashCode());
        assertEquals(TypeToken.get(String.class), new TypeToken<String>() {});
        assertNotEquals(TypeToken.get(String.class), TypeToken.get(Integer.class));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void typeTokenWithoutTypeArgumentThrows() {
        RuntimeException e = assertThrows(RuntimeException.class, () -> new TypeToken() {});
        assertEquals("Missing type parameter.", e.getMessage());
        assertThrows(NullPointerException.class, () -> TypeToken.get((java.lang.reflect.Type) null));
    }

    @Test
    public void accessorOpensOwnMembersAndRefusesClosedModules() throws Exception {
        Field own = ReflectTest.class.getDeclaredField("secret");
        Accessor.getInstance().makeAccessible(own);
        assertEquals("hidden", own.get(this));

        Field closed = String.class.getDeclaredField("value");
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> Accessor.getInstance().makeAccessible(closed));
        assertTrue(e.getMessage().contains("java.lang.String.value"));
    }
}
