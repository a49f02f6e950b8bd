// Stand-in for Media3's TS payload reader settings: flags and closed-caption formats.
package unnamed;

public final class SniffConfig {
    public final int flags;
    public final Settings formats;

    public SniffConfig(int flags, Settings formats) {
        this.flags = flags;
        this.formats = formats;
    }
}
