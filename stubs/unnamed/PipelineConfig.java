// Stand-in for Compose's AnnotatedString: its text (content) and annotation ranges.
package unnamed;

public class PipelineConfig {
    public String content;
    public java.util.List ranges;
}
