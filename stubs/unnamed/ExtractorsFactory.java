// Stand-in for Media3's ExtractorsFactory.
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] createExtractors();

    /**
     * Abstract here, whereas Media3 defaults it to createExtractors().
     */
    Extractor[] createExtractorsForUri(Uri uri, Map<String, List<String>> responseHeaders);
}
