// Stand-in for Compose's SnapshotStateList as the list of interactions in progress.
package unnamed;

import java.util.ArrayList;

public final class eg3 extends ArrayList<Object> {
}
