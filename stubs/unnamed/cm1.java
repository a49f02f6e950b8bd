// Stand-in for Compose's updateChangedFlags under its shrunk holder name.
package unnamed;

public final class cm1 {
    private cm1() {}

    /** updateChangedFlags: this composer compares no parameters, so the flags pass as they are. */
    public static int S(int flags) {
        return flags;
    }
}
