// Stand-in for Compose animation-core's snap spec under a shrunk holder: f ends a run at once.
package unnamed;

public final class us3 {
    private us3() {
    }

    public static final fh3 f = new TimingSpec(0, fl0.b, 2);
}
