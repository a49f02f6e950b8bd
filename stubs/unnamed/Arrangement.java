// Stand-in for Compose's Arrangement as the sleep-timer editor takes it: Start and spacedBy, each a
// SpacedAligned, kept as a plain value since nothing is measured.
package unnamed;

public final class Arrangement {
    /** Arrangement.Start: children placed from the start with no space between them. */
    public static final SpacedAligned START = new SpacedAligned(0.0F, true, null);

    private Arrangement() {
    }

    /** Arrangement.spacedBy: the given dp between children. */
    public static SpacedAligned spacedBy(float space) {
        return new SpacedAligned(space, true, null);
    }

    /** Arrangement.SpacedAligned: the dp between children and the alignment of the group. */
    public static final class SpacedAligned {
        public final float space;
        public final boolean rtlMirror;
        public final GroupAlignment alignment;

        public SpacedAligned(float space, boolean rtlMirror, GroupAlignment alignment) {
            this.space = space;
            this.rtlMirror = rtlMirror;
            this.alignment = alignment;
        }
    }

    /** The alignment a spaced arrangement gives its group, kept as the variant that picks it. */
    public static final class GroupAlignment {
        public final byte variant;

        public GroupAlignment(byte variant) {
            this.variant = variant;
        }
    }
}
