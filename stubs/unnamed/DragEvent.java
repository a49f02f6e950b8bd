// Stand-in for Compose's PointerInputChange: a packed Offset position (x high, y low 32 bits as
// float bits) that a handler consumes.
package unnamed;

public final class DragEvent {
    public long position;
    public boolean consumed;

    public void consume() {
        consumed = true;
    }
}
