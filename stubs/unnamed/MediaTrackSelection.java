// Stand-in for Media3's ExoTrackSelection: the tracks chosen from one track group, by index
// within the selection, and what a player asks of them.
package unnamed;

import java.util.List;

public interface MediaTrackSelection {
    boolean shouldExclude(long playbackPositionUs, LoadedChunk loadingChunk, List queue);

    void enable(boolean manageTracksAllowed);

    boolean isBlacklisted(int index, long exclusionDurationMs);

    TrackFormat getFormat(int index);

    void disable();

    /** The group index of the track at this selection index. */
    int getIndexInTrackGroup(int index);

    void updateSelectedTracks(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, ChunkIterator[] mediaChunkIterators);

    int evaluateQueue(long playbackPositionUs, List queue);

    void release();

    /** The selection index of the selected track. */
    int getSelectedIndex();

    FormatGroup getTrackGroup();

    TrackFormat getSelectedFormat();

    int length();

    int getSelectionReason();

    int getSelectionMode();

    int indexOf(TrackFormat format);

    /** The selection index of the track at this group index, or -1. */
    int indexOf(int indexInTrackGroup);

    boolean isTrackAvailable(int index, long nowMs);

    void setPlaybackSpeed(float playbackSpeed);

    Object getSelectionData();

    void start();

    void stop();

    void flush();
}
