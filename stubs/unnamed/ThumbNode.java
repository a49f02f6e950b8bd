// Stand-in for Material's switch ThumbNode: isPressed is whether the thumb is pressed, B and C its
// size and offset animations, animationSpec the spec it animates with.
package unnamed;

public class ThumbNode {
    public boolean isPressed;
    public TaskHelper B;
    public TaskHelper C;
    public FiniteAnimationSpec animationSpec;
}
