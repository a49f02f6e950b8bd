/*
 * Builds one fixed typography scale when the class loads. It reads the fifteen base styles from
 * TypeStyleTokens, copies each one with new size arguments, and passes the copies, twice over,
 * into the single Typography held in COLUMNS. The class declares no methods, and the final field
 * is never reassigned after the static block.
 */
package unnamed;

public abstract class ColumnSpecs {
    /**
     * Set once in the static block below. Arguments run display, headline, title, body, label,
     * each from large to small, and that order must match Typography.
     */
    public static final Typography COLUMNS;

    static {
        // The locals keep the token order: display, headline, title, body, label, each from large
        // to small. The copies and the Typography arguments follow the same order.
        Source displayLarge = TypeStyleTokens.displayLarge;
        Source displayMedium = TypeStyleTokens.displayMedium;
        Source displaySmall = TypeStyleTokens.displaySmall;
        Source headlineLarge = TypeStyleTokens.headlineLarge;
        Source headlineMedium = TypeStyleTokens.headlineMedium;
        Source headlineSmall = TypeStyleTokens.headlineSmall;
        Source titleLarge = TypeStyleTokens.titleLarge;
        Source titleMedium = TypeStyleTokens.titleMedium;
        Source titleSmall = TypeStyleTokens.titleSmall;
        Source bodyLarge = TypeStyleTokens.bodyLarge;
        Source bodyMedium = TypeStyleTokens.bodyMedium;
        Source bodySmall = TypeStyleTokens.bodySmall;
        Source labelLarge = TypeStyleTokens.labelLarge;
        Source labelMedium = TypeStyleTokens.labelMedium;
        Source labelSmall = TypeStyleTokens.labelSmall;
        // Each copy changes two sizes, the third and the seventh arguments, and passes the same
        // trailing 16646141. For displayLarge these sizes are 63 sp and 70 sp. In every row where
        // both sizes are literal sp values, the seventh is the larger, as 13 < 18 shows for
        // bodySmall.
        Source displayLargeStyle = Source.copyWith(displayLarge, 0L, TextUnits.sp(63), null, null, 0L, TextUnits.sp(70), null, 16646141);
        Source displayMediumStyle = Source.copyWith(displayMedium, 0L, TextUnits.sp(50), null, null, 0L, TextUnits.sp(57), null, 16646141);
        Source displaySmallStyle = Source.copyWith(displaySmall, 0L, TextUnits.sp(40), null, null, 0L, TextUnits.sp(48), null, 16646141);
        Source headlineLargeStyle = Source.copyWith(headlineLarge, 0L, TextUnits.sp(35), null, null, 0L, TextUnits.sp(44), null, 16646141);
        Source headlineMediumStyle = Source.copyWith(headlineMedium, 0L, TextUnits.sp(31), null, null, 0L, TextUnits.sp(40), null, 16646141);
        Source headlineSmallStyle = Source.copyWith(headlineSmall, 0L, TextUnits.sp(26), null, null, 0L, TextUnits.sp(35), null, 16646141);
        // The three title rows take their third argument from FontSizes instead of a literal, with
        // 31, 26 and 22 sp as the seventh.
        Source titleLargeStyle = Source.copyWith(titleLarge, 0L, FontSizes.large, null, null, 0L, TextUnits.sp(31), null, 16646141);
        Source titleMediumStyle = Source.copyWith(titleMedium, 0L, FontSizes.medium, null, null, 0L, TextUnits.sp(26), null, 16646141);
        Source titleSmallStyle = Source.copyWith(titleSmall, 0L, FontSizes.small, null, null, 0L, TextUnits.sp(22), null, 16646141);
        // bodyLarge and bodyMedium repeat titleMedium's and titleSmall's arguments exactly.
        // labelLarge does the same with titleSmall's.
        Source bodyLargeStyle = Source.copyWith(bodyLarge, 0L, FontSizes.medium, null, null, 0L, TextUnits.sp(26), null, 16646141);
        Source bodyMediumStyle = Source.copyWith(bodyMedium, 0L, FontSizes.small, null, null, 0L, TextUnits.sp(22), null, 16646141);
        // bodySmall and labelMedium get identical sizes, 13 sp and 18 sp.
        Source bodySmallStyle = Source.copyWith(bodySmall, 0L, TextUnits.sp(13), null, null, 0L, TextUnits.sp(18), null, 16646141);
        Source labelLargeStyle = Source.copyWith(labelLarge, 0L, FontSizes.small, null, null, 0L, TextUnits.sp(22), null, 16646141);
        Source labelMediumStyle = Source.copyWith(labelMedium, 0L, TextUnits.sp(13), null, null, 0L, TextUnits.sp(18), null, 16646141);
        // labelSmall is the only row that uses FontSizes.extraSmall. Its 18 sp matches bodySmall
        // and labelMedium.
        Source labelSmallStyle = Source.copyWith(labelSmall, 0L, FontSizes.extraSmall, null, null, 0L, TextUnits.sp(18), null, 16646141);
        // The same fifteen styles fill both halves of the scale.
        COLUMNS = new Typography(
                displayLargeStyle, displayMediumStyle, displaySmallStyle,
                headlineLargeStyle, headlineMediumStyle, headlineSmallStyle,
                titleLargeStyle, titleMediumStyle, titleSmallStyle,
                bodyLargeStyle, bodyMediumStyle, bodySmallStyle,
                labelLargeStyle, labelMediumStyle, labelSmallStyle,
                displayLargeStyle, displayMediumStyle, displaySmallStyle,
                headlineLargeStyle, headlineMediumStyle, headlineSmallStyle,
                titleLargeStyle, titleMediumStyle, titleSmallStyle,
                bodyLargeStyle, bodyMediumStyle, bodySmallStyle,
                labelLargeStyle, labelMediumStyle, labelSmallStyle);
    }
}
