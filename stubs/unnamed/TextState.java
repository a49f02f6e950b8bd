// Stand-in for AndroidX Activity's ActivityResultLauncher as ScreenContent holds the launchers;
// ls1 extends it.
package unnamed;

public interface TextState {
}
