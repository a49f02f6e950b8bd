// Stand-in for Media3's TimestampAdjuster: the time the first sample is moved to.
package unnamed;

public final class Timestamp {
    public final long firstSampleTimestampUs;

    public Timestamp(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
