// Stand-in for Compose's Shadow: packed color and offset, and blur radius.
package unnamed;

public final class ShadowSpec {
    public long color;
    public long offset;
    public float radius;
}
