// Stand-in for the obfuscated reactive callback (RxJava's Consumer) that the offer screen implements.
package c.b.q;

public interface d_2<T> {
  void a(T value);
}
