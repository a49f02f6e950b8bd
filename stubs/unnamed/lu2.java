// Stand-in for Compose foundation's PressInteraction.Release: a is the press it released.
package unnamed;

public final class lu2 extends mc1 {
    public final ku2 a;

    public lu2(ku2 press) {
        this.a = press;
    }
}
