// Stand-in for the value a SignalEmitter hands on; the emitter reads nothing from it.
package unnamed;

public class Signal {
}
