// Stand-in for AndroidX Activity's ActivityResultLauncher under its shortened name: d0 launches
// the contract with its input.
package unnamed;

public interface ls1 extends TextState {
    void d0(Object input);
}
