// Stand-in for the one-argument function that CallbackHolder implements.
package unnamed;

public interface ResultConsumer {
    Object accept(Object value);
}
