// Stand-in for the lambda that gives a lazy list's current item provider.
package unnamed;

public interface ValueHolder {
    Object get();
}
