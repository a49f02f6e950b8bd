// Stand-in for Compose's MutableInteractionSource: the press and focus interactions of a
// clickable. Plain views track their own, so it holds none.
package unnamed;

public final class Interactions {
}
