// Stand-in for Compose foundation's OverscrollFactory under its shrunk name: it makes overscroll
// effects.
package unnamed;

public interface z9 {
    y9 createOverscrollEffect();
}
