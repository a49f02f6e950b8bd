// Stand-in for Compose's stringResource.
package unnamed;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static String getStringResource(int id, Object[] args, UiComposer composer) {
        return composer.context.getString(id, args);
    }
}
