// Stand-in for a text's intrinsic measurements: built from the text, its resolved style and the
// fonts, and stale once the fonts it resolved have changed.
package unnamed;

public class PipelineStage {
    public final PipelineConfig text;
    public final Source style;
    public final boolean enabled;
    public boolean stale;

    public PipelineStage(PipelineConfig text, Source style, Object placeholders, TransformFn density, ErrorSink fonts, boolean enabled) {
        this.text = text;
        this.style = style;
        this.enabled = enabled;
    }

    public boolean isStale() {
        return stale;
    }
}
