/*
 * Presents a MediaTrackSelection through a separate FormatGroup. Almost every call goes straight
 * to the delegate, but format lookups translate indices with the delegate and then read this
 * object's trackGroup. Equality and hashing combine delegate and group, so two wrappers around
 * equal delegates still differ when their groups differ. Both fields are set from outside and must
 * be filled before any call.
 */
package unnamed;

import java.util.List;

public final class ForwardingTrackSelection implements MediaTrackSelection {
   public MediaTrackSelection delegate;
   public FormatGroup trackGroup;

   @Override
   public final boolean shouldExclude(long time, LoadedChunk exclusion, List watchableChunks) {
      return this.delegate.shouldExclude(time, exclusion, watchableChunks);
   }

   @Override
   public final void enable(boolean manageTracksAllowed) {
      this.delegate.enable(manageTracksAllowed);
   }

   @Override
   public final boolean isBlacklisted(int index, long exclusionDurationMs) {
      return this.delegate.isBlacklisted(index, exclusionDurationMs);
   }

   @Override
   public final TrackFormat getFormat(int index) {
      // The delegate turns a selection index into a group index; e.g. if it maps 1 to 4, the
      // result is trackGroup.formats[4].
      FormatGroup trackGroup = this.trackGroup;
      int indexInTrackGroup = this.delegate.getIndexInTrackGroup(index);
      return trackGroup.formats[indexInTrackGroup];
   }

   @Override
   public final void disable() {
      this.delegate.disable();
   }

   @Override
   public final boolean equals(Object other) {
      // isSameDelegate covers identity, type and delegate equality; the groups must then also be
      // equal.
      if (this.isSameDelegate(other) && other instanceof ForwardingTrackSelection) {
         ForwardingTrackSelection that = (ForwardingTrackSelection) other;
         return this.trackGroup.equals(that.trackGroup);
      }
      return false;
   }

   @Override
   public final int getIndexInTrackGroup(int index) {
      return this.delegate.getIndexInTrackGroup(index);
   }

   @Override
   public final void updateSelectedTracks(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, ChunkIterator[] mediaChunkIterators) {
      this.delegate.updateSelectedTracks(playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, mediaChunkIterators);
   }

   @Override
   public final int evaluateQueue(long playbackPositionUs, List queue) {
      return this.delegate.evaluateQueue(playbackPositionUs, queue);
   }

   @Override
   public final int hashCode() {
      // Uses the same two fields as equals; e.g. delegate hash 2 and group hash 5 give 31*2+5 =
      // 67.
      return 31 * this.delegate.hashCode() + this.trackGroup.hashCode();
   }

   @Override
   public final void release() {
      this.delegate.release();
   }

   @Override
   public final int getSelectedIndex() {
      return this.delegate.getSelectedIndex();
   }

   @Override
   public final FormatGroup getTrackGroup() {
      return this.trackGroup;
   }

   @Override
   public final TrackFormat getSelectedFormat() {
      // Same translation as getFormat, applied to the delegate's currently selected index.
      FormatGroup trackGroup = this.trackGroup;
      int selectedIndex = this.delegate.getSelectedIndex();
      return trackGroup.formats[this.delegate.getIndexInTrackGroup(selectedIndex)];
   }

   @Override
   public final int length() {
      return this.delegate.length();
   }

   @Override
   public final int getSelectionReason() {
      return this.delegate.getSelectionReason();
   }

   @Override
   public final int getSelectionMode() {
      return this.delegate.getSelectionMode();
   }

   @Override
   public final int indexOf(TrackFormat format) {
      // Runs the opposite way: the group finds the format's group index, then the delegate
      // converts it to a selection index.
      return this.delegate.indexOf(this.trackGroup.indexOf(format));
   }

   @Override
   public final boolean isTrackAvailable(int index, long nowMs) {
      return this.delegate.isTrackAvailable(index, nowMs);
   }

   @Override
   public final void setPlaybackSpeed(float speed) {
      this.delegate.setPlaybackSpeed(speed);
   }

   @Override
   public final Object getSelectionData() {
      return this.delegate.getSelectionData();
   }

   @Override
   public final void start() {
      this.delegate.start();
   }

   @Override
   public final void stop() {
      this.delegate.stop();
   }

   @Override
   public final void flush() {
      this.delegate.flush();
   }

   @Override
   public final int indexOf(int index) {
      // Takes a group index and forwards it unchanged; the format overload above reaches the
      // delegate through this same call.
      return this.delegate.indexOf(index);
   }

   /**
    * Returns true for the same object, false for other types, and otherwise compares delegates
    * with equals; trackGroup is not consulted here.
    */
   public final boolean isSameDelegate(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ForwardingTrackSelection)) {
         return false;
      } else {
         ForwardingTrackSelection that = (ForwardingTrackSelection) other;
         return this.delegate.equals(that.delegate);
      }
   }
}
