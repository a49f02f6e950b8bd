/*
 * Holds a listener and an enabled flag; accept returns the holder itself.
 */
package unnamed;

public final class CallbackHolder extends BaseHandler implements ResultConsumer {
    public Listener callback;
    public boolean enabled;

    @Override
    public final Object accept(Object obj) {
        return this;
    }
}
