// Stand-in for the font resolver a text pipeline stage uses; PipelineHolder only hands it on.
package unnamed;

public interface ErrorSink {
}
