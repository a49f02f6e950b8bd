// Stand-in for AndroidX's Lifecycle.Event: the events a service's lifecycle goes through.
package unnamed;

public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_STOP,
    ON_DESTROY
}
