// Stand-in for the density a text pipeline stage measures with; PipelineHolder only hands it on.
package unnamed;

public interface TransformFn {
}
