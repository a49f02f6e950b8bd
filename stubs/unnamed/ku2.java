// Stand-in for Compose foundation's PressInteraction.Press: a press at a packed position.
package unnamed;

public final class ku2 extends mc1 {
    public final long position;

    public ku2(long position) {
        this.position = position;
    }
}
