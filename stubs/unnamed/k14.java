// Stand-in for AndroidX's LifecycleOwner under its shortened name.
package unnamed;

public interface k14 extends LifecycleOwner {
}
