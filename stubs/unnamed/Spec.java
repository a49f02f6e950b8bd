// Stand-in for the scrolling logic context that the wheel animation hands to Stepper unchanged.
package unnamed;

public interface Spec {
}
