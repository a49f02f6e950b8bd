/*
 * Requests a redraw with argument 2 from the target's renderer unless the target is detached, has
 * no host and is not dirty.
 */
package unnamed;

public final class ViewRedrawHelper {
    public ViewHost target;

    public final void scheduleRedraw() {
        ViewHost host = this.target;
        if (!host.attached) {
            if (host.hasHost) {
                host.host.getClass();
            } else if (!host.dirty) {
                return;
            }
        }
        host.renderer.requestRedraw(2);
    }
}
