// Stand-in for the layout direction: left to right or right to left.
package unnamed;

public enum PipelineInput {
    Ltr,
    Rtl
}
