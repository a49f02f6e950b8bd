// Stand-in for Compose's PaddingValues: insets in dp, such as those a Scaffold hands its content.
package unnamed;

public final class SubtypeState {
    public final float start, top, end, bottom;

    public SubtypeState(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
