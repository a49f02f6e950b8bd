// Stand-in for Compose helpers: stringResource, and the drag position's share of a length.
package unnamed;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static String getStringResource(int id, Object[] args, Composer composer) {
        return ((UiComposer) composer).context.getString(id, args);
    }

    /**
     * The share of size that lies before position (0 to 1), times scale, placed between start
     * and end.
     */
    public static float computeOverlapFraction(float scale, float position, int size, float start, float end) {
        float share = size > 0 ? Math.max(0f, Math.min(1f, position / size)) : 0f;
        return start + (end - start) * share * scale;
    }
}
