// Stand-in for AndroidX's LifecycleOwner as ScreenContent holds it; k14 extends it.
package unnamed;

public interface LifecycleProvider {
}
