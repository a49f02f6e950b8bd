// Stand-in for a text context menu's owner: its dispatcher runs a clicked item's action.
package unnamed;

public final class ActionRouter {
    public interface Dispatcher {
        void dispatch(Object action);
    }

    public final Dispatcher dispatcher;

    public ActionRouter(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
