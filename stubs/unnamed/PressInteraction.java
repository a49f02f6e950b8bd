// Stand-in for Compose foundation's PressInteraction: Press is a press at a packed position,
// Release and Cancel end the press they hold.
package unnamed;

public final class PressInteraction {
    private PressInteraction() {
    }

    public static final class Press extends Interaction {
        public final long pressPosition;

        public Press(long pressPosition) {
            this.pressPosition = pressPosition;
        }
    }

    public static final class Release extends Interaction {
        public final Press press;

        public Release(Press press) {
            this.press = press;
        }
    }

    public static final class Cancel extends Interaction {
        public final Press press;

        public Cancel(Press press) {
            this.press = press;
        }
    }
}
