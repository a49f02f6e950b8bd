// Stand-in for Kotlin's Ref.LongRef under its shrunk name.
package unnamed;

public final class dy2 {
    public long j;
}
