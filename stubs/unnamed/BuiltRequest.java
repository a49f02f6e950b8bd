// Stand-in for Media3's LoadEventInfo, with the fields RequestBuilder fills.
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class BuiltRequest {
    public long requestId;
    public MediaSource source;
    public Uri uri;
    public Map headers;
    public long position;
    public long length;
    public long dimensions;
}
