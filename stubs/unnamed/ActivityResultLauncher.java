// Stand-in for AndroidX Activity's ActivityResultLauncher: launch starts the contract with its
// input.
package unnamed;

public interface ActivityResultLauncher {
    void launch(Object input);
}
