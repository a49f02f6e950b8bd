// Stand-in for Compose foundation's HoverInteraction.Enter.
package unnamed;

public final class x51 extends mc1 {
}
