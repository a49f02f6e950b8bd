// Stand-in for the owner type that ProviderFactory casts a resolver's owner to; and, for the app's
// typography (ColumnSpecs), Compose's TextStyle with its size and line height (packed TextUnits, 0
// while unspecified).
package unnamed;

public class Source {
    public long fontSize;
    public long lineHeight;

    /** TextStyle.copy: bit 2 of defaults keeps the style's font size, bit 0x20000 its line height. */
    public static Source copyWith(Source style, long color, long fontSize, Object fontWeight, Object fontStyle,
            long letterSpacing, long lineHeight, Object textAlign, int defaults) {
        Source copy = new Source();
        copy.fontSize = (defaults & 2) != 0 ? style.fontSize : fontSize;
        copy.lineHeight = (defaults & 0x20000) != 0 ? style.lineHeight : lineHeight;
        return copy;
    }
}
