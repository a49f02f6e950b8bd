// Stand-in for Compose foundation's PressInteraction.Cancel: a is the press it cancelled.
package unnamed;

public final class ju2 extends mc1 {
    public final ku2 a;

    public ju2(ku2 press) {
        this.a = press;
    }
}
