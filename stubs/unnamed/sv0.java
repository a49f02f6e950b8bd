// Stand-in for Compose foundation's FocusInteraction.Focus.
package unnamed;

public final class sv0 extends mc1 {
}
