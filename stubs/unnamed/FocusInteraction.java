// Stand-in for Compose foundation's FocusInteraction: Focus, and Unfocus, which ends the focus it
// holds.
package unnamed;

public final class FocusInteraction {
    private FocusInteraction() {
    }

    public static final class Focus extends Interaction {
    }

    public static final class Unfocus extends Interaction {
        public final Focus focus;

        public Unfocus(Focus focus) {
            this.focus = focus;
        }
    }
}
