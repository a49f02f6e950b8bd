// Stand-in for Compose's IntState as ScreenContent reads it (the list's scroll index, the buffer
// size); ul2 extends it.
package unnamed;

public interface ListScrollState {
    int intValue();
}
