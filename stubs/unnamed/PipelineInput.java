// Stand-in for Compose's LayoutDirection.
package unnamed;

public enum PipelineInput {
    Ltr, Rtl
}
