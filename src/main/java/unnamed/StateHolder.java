/*
 * Mutable box exposing its public value field through StateReader.getValue.
 */
package unnamed;

public final class StateHolder implements StateReader {
    public Object value;
    public Subscriber target;

    @Override
    public Object getValue() {
        return value;
    }
}
