// Stand-in for the text-style helpers: withInput resolves a style's defaults for a layout direction.
package unnamed;

public final class Sources {
    private Sources() {}

    /** The style stand-in carries no direction-dependent attributes, so it resolves to itself. */
    public static Source withInput(Source style, LayoutDir direction) {
        return style;
    }
}
