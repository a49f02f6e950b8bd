// Stand-in for Media3's TrackGroup: formats of the same content, equal when their formats are.
package unnamed;

import java.util.Arrays;

public final class FormatGroup {
    public final int length;
    public final TrackFormat[] formats;

    public FormatGroup(TrackFormat... formats) {
        this.formats = formats;
        this.length = formats.length;
    }

    /** The index of this very format in the group, or -1. */
    public int indexOf(TrackFormat format) {
        for (int i = 0; i < formats.length; i++) {
            if (formats[i] == format) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FormatGroup && Arrays.equals(formats, ((FormatGroup) other).formats);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(formats);
    }
}
