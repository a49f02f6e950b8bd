// Stand-in for the list of closed-caption formats Media3's extractors are given; DEFAULT has none.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class Settings {
    public static final Settings DEFAULT = new Settings(Collections.emptyList());
    public final List<TrackFormat> formats;

    public Settings(List<TrackFormat> formats) {
        this.formats = formats;
    }
}
