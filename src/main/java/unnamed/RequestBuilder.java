/*
 * Accumulates request fields and copies them into a new BuiltRequest, casting source, uri and
 * headers to MediaSource, Uri and Map; matrix is not copied. The other two methods change stored
 * state only when a timestamp advances or a value differs.
 */
package unnamed;

import android.net.Uri;

import java.lang.invoke.VarHandle;
import java.util.Map;

public final class RequestBuilder {
    public long requestId;
    public long position;
    public long length;
    public long dimensions;
    public Object source;
    public Object uri;
    public Object headers;
    public float[] matrix;

    public final BuiltRequest build() {
        BuiltRequest request = new BuiltRequest();
        request.requestId = this.requestId;
        request.source = (MediaSource) this.source;
        request.uri = (Uri) this.uri;
        request.headers = (Map) this.headers;
        request.position = this.position;
        request.length = this.length;
        request.dimensions = this.dimensions;
        // Orders the stores to the request's fields ahead of any later store that publishes the
        // request.
        VarHandle.storeStoreFence();
        return request;
    }

    public final void updateTimestampIfLater(TimestampedState state, long j, long j2, float[] fArr, long j3) {
        long j4 = state.timestamp;
        // Applies when j3 is later than the stored timestamp, compared by subtraction, or when the
        // stored value is Long.MIN_VALUE. For example, with stored 100, j3 = 150 applies and j3 =
        // 100 does not.
        if ((j3 - j4 <= 0 && j4 != Long.MIN_VALUE) ? false : true) {
            state.timestamp = j3;
            state.apply(state.first, state.second, j, j2, fArr);
        }
    }

    // Stores the given values and reports whether any of them changed.
    public final boolean updateIfChanged(long length, long position, float[] matrix, int high, int low) {
        boolean changed;
        if (!PackedSize.areEqual(position, this.position)) {
            this.position = position;
            changed = true;
        } else {
            changed = false;
        }
        if (!PackedSize.areEqual(length, this.length)) {
            this.length = length;
            changed = true;
        }
        // Any non-null matrix counts as a change, even one equal to the current matrix.
        if (matrix != null) {
            this.matrix = matrix;
            changed = true;
        }
        // low is masked so a negative value cannot overwrite the high half.
        long dimensions = (long) high << 32 | low & 4294967295L;
        if (dimensions != this.dimensions) {
            this.dimensions = dimensions;
            return true;
        }
        return changed;
    }
}
