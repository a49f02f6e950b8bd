// Stand-in for Compose's mutableStateOf under a shrunk holder: v makes a snapshot state.
package unnamed;

public final class mo1 {
    private mo1() {
    }

    public static xl2 v(Object value) {
        return new SnapshotValue(value);
    }
}
