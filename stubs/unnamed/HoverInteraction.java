// Stand-in for Compose foundation's HoverInteraction: Enter, and Exit, which ends the enter it
// holds.
package unnamed;

public final class HoverInteraction {
    private HoverInteraction() {
    }

    public static final class Enter extends Interaction {
    }

    public static final class Exit extends Interaction {
        public final Enter enter;

        public Exit(Enter enter) {
            this.enter = enter;
        }
    }
}
