// Stand-in for AndroidX's LifecycleOwner as ScreenContent holds it; LifecycleOwner extends it.
package unnamed;

public interface LifecycleProvider {
}
