/*
 * Records a track group together with per-track support values and selection flags, with the
 * adaptive flag tied to the track count. The constructor checks that both arrays match the group
 * length, then keeps private copies. equals and hashCode compare the group, the adaptive flag and
 * the array contents.
 */
package unnamed;

import java.util.Arrays;

public final class TrackInfo {
   public static final String KEY_FIELD_0;
   public static final String KEY_FIELD_1;
   public static final String KEY_FIELD_3;
   public static final String KEY_FIELD_4;
   public final int length;
   public final FormatGroup trackGroup;
   public final boolean adaptiveSupported;
   public final int[] trackSupport;
   public final boolean[] trackSelected;

   static {
      // Touches LibraryInfo so that it is initialised first.
      String SDKVERSION = LibraryInfo.VERSION;
      KEY_FIELD_0 = "0";
      KEY_FIELD_1 = "1";
      KEY_FIELD_3 = "3";
      KEY_FIELD_4 = "4";
   }

   public TrackInfo(FormatGroup trackGroup, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
      this.length = trackGroup.length;
      // A group of 3 tracks needs both arrays of length 3; any mismatch fails before the group or
      // arrays are stored.
      Checks.checkArgument(this.length == trackSupport.length && this.length == trackSelected.length);
      this.trackGroup = trackGroup;
      // Adaptation needs at least two tracks, so a single-track group records false even when true
      // is passed.
      this.adaptiveSupported = adaptiveSupported && this.length > 1;
      // The clones let later edits to the caller's arrays leave this object unchanged.
      this.trackSupport = (int[]) trackSupport.clone();
      this.trackSelected = (boolean[]) trackSelected.clone();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null) {
         if (TrackInfo.class == other.getClass()) {
            TrackInfo that = (TrackInfo) other;
            return this.adaptiveSupported == that.adaptiveSupported && this.trackGroup.equals(that.trackGroup) && Arrays.equals(this.trackSupport, that.trackSupport) && Arrays.equals(this.trackSelected, that.trackSelected);
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the same fields that equals compares, so equal objects hash alike.
      int result = this.trackGroup.hashCode();
      result = 31 * result + (this.adaptiveSupported ? 1 : 0);
      result = 31 * result + Arrays.hashCode(this.trackSupport);
      result = 31 * result + Arrays.hashCode(this.trackSelected);
      return result;
   }
}
