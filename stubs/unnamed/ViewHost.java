// Stand-in for the view state ViewRedrawHelper reads before it asks the renderer for a redraw.
package unnamed;

public final class ViewHost {
    public interface Renderer {
        void requestRedraw(int reason);
    }

    public boolean attached;
    public boolean hasHost;
    public Object host;
    public boolean dirty;
    public Renderer renderer;
}
