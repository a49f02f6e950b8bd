/*
 * An immutable pair of fractional x and y coordinates with value equality, which defaults to x 1.0
 * and y 0.5.
 */
package unnamed;

public final class SleepTimerFreePosition {
   public final float xFraction;
   public final float yFraction;

   public SleepTimerFreePosition() {
      this(1.0F, 0.5F);
   }

   public SleepTimerFreePosition(float xFraction, float yFraction) {
      this.xFraction = xFraction;
      this.yFraction = yFraction;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SleepTimerFreePosition)) {
         return false;
      } else {
         SleepTimerFreePosition position = (SleepTimerFreePosition)other;
         // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
         if (Float.compare(this.xFraction, position.xFraction) != 0) {
            return false;
         } else {
            return Float.compare(this.yFraction, position.yFraction) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Computes 31 × hash(x) + hash(y); this stays consistent with equals because both compare
      // the floats by their bits.
      return Float.hashCode(this.yFraction) + Float.hashCode(this.xFraction) * 31;
   }

   @Override
   public final String toString() {
      return "SleepTimerFreePosition(xFraction=" + this.xFraction + ", yFraction=" + this.yFraction + ")";
   }
}
