// Stand-in for the annotated text that a text pipeline stage is built from.
package unnamed;

public class PipelineConfig {
}
