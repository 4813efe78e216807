package app.reflect.token;

import app.reflect.types.util.Preconditions;
import app.reflect.types.util.TypeUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * <pre>{@code
 *
 * new TypeToken<Integer>() {}
 *
 * -- or --
 *
 * TypeToken.get(Integer.class);
 *
 * }</pre>
 *
 * <h2>Capturing a generic type</h2>
 *
 * <pre>{@code
 * new TypeToken<List<String>>() {}
 * }</pre>
 * <p>This syntax generates an anonymous class extending {@code TypeToken}.
 *
 * @param <T> The referenced type. For example, {@code TypeToken<List<String>>} represents a list of strings.
 */
@SuppressWarnings({"unchecked", "serial"}) public class TypeToken<T>  {

  final Class<? super T> rawType;
  final Type runtimeType;
  // Hash of the canonical type is computed once; all fields are final, so it cannot go stale.
  final int cachedHash;

  /**
   * Constructs a new type token producing {@code T}.
   *
   * <p>Derives represented type from the generic superclass
   * (e.g. {@code Foo extends TypeToken<Bar>} results in totype {@code Bar}).
   *
   * @throws RuntimeException If the {@code TypeToken} subclass is declared without a type.
   */
  protected TypeToken() {
    // getClass() is the anonymous subclass, so its generic superclass carries the argument, e.g.
    // TypeToken<List<String>> yields List<String>.
    this.runtimeType = extractTypeArgument(getClass());
    this.rawType = (Class<? super T>) TypeUtils.getRawType(this.runtimeType);
    this.cachedHash = this.runtimeType.hashCode();
  }

  /**
   * Constructs a type token directly from a runtime type.
   *
   * @param runtimeType A runtime type.
   */
  TypeToken(Type runtimeType) {
    Preconditions.checkNotNull(runtimeType);
    // Canonicalized like the subclass path, so both constructors store the same form of type.
    this.runtimeType = TypeUtils.canonicalize(runtimeType);
    this.rawType = (Class<? super T>) TypeUtils.getRawType(this.runtimeType);
    this.cachedHash = this.runtimeType.hashCode();
  }

  /** Creates a, in generic scenarios, strongly-typed type token from a known class. */
  public static <T> TypeToken<T> get(Class<T> type) {
    return new TypeToken<T>(type);
  }

  /** Creates a weak typed type token from the provided runtime type. */
  public static TypeToken<?> get(Type type) {
    // Typed as Object only to satisfy the constructor; callers see TypeToken<?>.
    return new TypeToken<Object>(type);
  }

  /**
   * Derives a type literal from the generic superclass.
   *
   * @throws RuntimeException when the superclass has no type parameter.
   */
  static Type extractTypeArgument(Class<?> canonicalTypeTokenClass) {
    Type superclass = canonicalTypeTokenClass.getGenericSuperclass();
    // A plain Class here means the subclass was declared without a type argument, e.g. new
    // TypeToken() {}.
    if (superclass instanceof Class) {
      throw new RuntimeException("Missing type parameter.");
    }
    ParameterizedType parameterized = (ParameterizedType) superclass;
    // Only the first argument is read because TypeToken declares a single type parameter.
    return TypeUtils.canonicalize(parameterized.getActualTypeArguments()[0]);
  }

  /** Returns the raw (non-generic) type for this token. */
  public final Class<? super T> getRawType() {
    return rawType;
  }

  /** Gets underlying {@code Type} instance. */
  public final Type getType() {
    return runtimeType;
  }

  @Override public final boolean equals(Object o) {
    // Equality goes through TypeUtils.equals on the canonical type, and hashCode uses that type's
    // cached hash.
    return o instanceof TypeToken<?> && TypeUtils.equals(runtimeType, ((TypeToken<?>) o).runtimeType);
  }

  @Override public final int hashCode() {
    return cachedHash;
  }

  @Override public final String toString() {
    return TypeUtils.typeToString(runtimeType);
  }
}
