// Stand-in for the property references of the semantics properties' delegates, read by index.
package unnamed;

public final class SemanticsProps {
    private SemanticsProps() {
    }

    public static final PropertyRef[] descriptors = new PropertyRef[25];
}
