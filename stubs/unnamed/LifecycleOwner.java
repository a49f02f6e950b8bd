// Stand-in for AndroidX's LifecycleOwner: a component whose lifecycle others can read.
package unnamed;

public interface LifecycleOwner extends LifecycleProvider {
    LifecycleRegistry getLifecycle();
}
