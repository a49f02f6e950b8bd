// Stand-in name for the station list's scroll state as ScreenContent holds it; PagerState extends it. As
// a pager (ScrollOffsetLambda) it gives its current page and how far it is scrolled off it.
package unnamed;

public interface Scroller {
    int position();

    float offsetFraction();
}
