// Stand-in for the configuration an AttachedView is attached with (DeferredAction(0) passes it on).
package unnamed;

public interface ViewConfig {
}
