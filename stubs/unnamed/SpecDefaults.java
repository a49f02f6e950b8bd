// Stand-in for the holder of a spec's optional parts: DEFAULT holds nothing, of(value) holds the
// value.
package unnamed;

public final class SpecDefaults {
    public static final SpecDefaults DEFAULT = new SpecDefaults(null);
    public final Object value;

    private SpecDefaults(Object value) {
        this.value = value;
    }

    public static SpecDefaults of(Object value) {
        return new SpecDefaults(value);
    }
}
