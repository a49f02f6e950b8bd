/*
 * Supplies a color by resolving a stored resource id through Context.getColor and converting the
 * packed int into a long color. Equality, hashing and the text form depend on resId alone.
 */
package unnamed;

import android.content.Context;

public final class ResourceColorProvider implements ColorProvider {
   public int resId;

   @Override
   public final long getColor(Context context) {
      // Context.getColor throws Resources.NotFoundException when resId does not exist.
      return ColorUtil.toColorLong(context.getColor(this.resId));
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ResourceColorProvider)) {
         return false;
      } else {
         ResourceColorProvider that = (ResourceColorProvider) other;
         return this.resId == that.resId;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.resId);
   }

   @Override
   public final String toString() {
      return "ResourceColorProvider(resId=" + this.resId + ")";
   }
}
