// Stand-in for the compiled Layout's key-hash step: the hash is remembered in a slot and written
// to the node when it is new or the hash differs.
package unnamed;

import java.util.Objects;

public final class NodeHelpers {
    private NodeHelpers() {
    }

    public static void setHashIfChanged(int hash, Composer composer, NodeSetter setter, Composer target) {
        if (((UiComposer) composer).inserting || !Objects.equals(composer.rememberedValue(), hash)) {
            composer.updateRememberedValue(hash);
            ((UiComposer) target).apply(setter, hash);
        }
    }
}
