// Stand-in for Compose foundation's OverscrollFactory interface: it makes overscroll effects. (The
// OverscrollFactory class in NodeCallbacks.kt is the factory MultiActionFunction builds.)
package unnamed;

public interface OverscrollEffectFactory {
    OverscrollEffect createOverscrollEffect();
}
