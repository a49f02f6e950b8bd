// Stand-in for AndroidX Activity's ActivityResultLauncher as ScreenContent holds the launchers;
// ActivityResultLauncher extends it.
package unnamed;

public interface TextState {
}
