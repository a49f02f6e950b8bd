// Stand-in for the listener that a SignalEmitter forwards the current and previous signal to.
package unnamed;

public interface SignalListener {
    void onSignal(Signal current, Signal previous);
}
