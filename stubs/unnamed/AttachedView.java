// Stand-in for the view DeferredAction(0) attaches with its callback, configuration, text and layout direction.
package unnamed;

public interface AttachedView {
    void attach(Callback2 callback, ViewConfig config, String text, LayoutDir direction);
}
