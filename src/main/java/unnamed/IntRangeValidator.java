/*
 * Holds a min/max pair and implements OffsetTranslator by returning each offset unchanged.
 * OffsetChecks runs only when the offset lies between zero and the bound for that direction.
 * resolveCode maps a few maxValue values to fixed integer codes and every other value to 0.
 */
package unnamed;

public final class IntRangeValidator implements OffsetTranslator {
    public int maxValue;
    public int minValue;

    public IntRangeValidator(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public final int resolveCode() {
        switch (this.maxValue) {
            case 2:
                return 10;
            case 5:
                return 11;
            case 22:
                return 1073741824;
            case 23:
                return 15;
            case 29:
                return 12;
            case 42:
                return 16;
            default:
                return 0;
        }
    }

    @Override // unnamed.OffsetTranslator
    public final int validateMax(int max) {
        // The check runs only for max in 0..maxValue inclusive. With maxValue 10, an input of 10
        // is checked, while 11 or -1 skip the check. The input comes back unchanged either way.
        if (max >= 0 && max <= this.maxValue) {
            OffsetChecks.checkOriginalOffset(max, this.minValue, max);
        }
        return max;
    }

    @Override // unnamed.OffsetTranslator
    public final int validateMin(int min) {
        // This mirrors validateMax, but the range is bounded by minValue and maxValue is the value
        // passed to the check.
        if (min >= 0 && min <= this.minValue) {
            OffsetChecks.checkTransformedOffset(min, this.maxValue, min);
        }
        return min;
    }

    public IntRangeValidator() {}
}
