// Stand-in for the default placeholders of a text pipeline stage: none.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class PipelineDefaults {
    private PipelineDefaults() {}

    public static final List DEFAULT = Collections.emptyList();
}
