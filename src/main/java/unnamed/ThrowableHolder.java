/*
 * An IndexedSlot that carries an optional Throwable; cause stays null until it is assigned.
 */
package unnamed;

public final class ThrowableHolder extends IndexedSlot {
    public Throwable cause = null;

    public ThrowableHolder(int i) {
        super(i);
    }
}
