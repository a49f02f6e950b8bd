// Stand-in for the defaults SimpleNodeProvider reads before it builds its node.
package unnamed;

public final class NodeDefaults {
    private NodeDefaults() {
    }

    public static final DefaultValue DEFAULT = new DefaultValue();
}
