// Stand-in for Compose foundation's FocusInteraction.Unfocus: a is the focus it ends.
package unnamed;

public final class tv0 extends mc1 {
    public final sv0 a;

    public tv0(sv0 focus) {
        this.a = focus;
    }
}
