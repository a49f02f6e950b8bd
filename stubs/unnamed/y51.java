// Stand-in for Compose foundation's HoverInteraction.Exit: a is the enter it ends.
package unnamed;

public final class y51 extends mc1 {
    public final x51 a;

    public y51(x51 enter) {
        this.a = enter;
    }
}
