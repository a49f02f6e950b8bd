// Stand-in for Compose's text savers: save applies a saver to a value, or gives FALSE for null. The
// savers whose save lambdas are MergeFunction's cases use them; the ones the project has no case
// for keep their value as it is, as Compose's autoSaver does.
package unnamed;

public final class Savers {
    private Savers() {
    }

    private static Saver of(int state) {
        MergeFunction function = new MergeFunction((byte) state);
        return (scope, value) -> function.invoke(scope, value);
    }

    private static final Saver AS_IS = of(2);

    public static final Saver RANGE_LIST_SAVER = of(10);
    public static final Saver RANGE_SAVER = of(22);
    public static final Saver UNIT_VALUE_SAVER = of(18);
    public static final Saver STYLE_SAVER = AS_IS;
    public static final Saver COLOR_SAVER = AS_IS;
    public static final Saver OFFSET_SAVER = of(21);
    public static final Saver UNIT_TYPE_SAVER = of(20);
    public static final Saver PARAGRAPH_SAVER = AS_IS;
    public static final Saver SPAN_SAVER = AS_IS;
    public static final Saver VERBATIM_TTS_SAVER = of(29);
    public static final Saver URL_SAVER = AS_IS;
    public static final Saver LINK_SAVER = of(8);
    public static final Saver CLICKABLE_SAVER = of(19);
    public static final Saver LOCALE_SAVER = of(24);
    public static final Saver FLOAT_PART_SAVER = of(26);
    public static final Saver FIRST_INT_PART_SAVER = of(27);
    public static final Saver SECOND_INT_PART_SAVER = of(28);

    public static Object save(Object value, Saver saver, SaveScope scope) {
        return value == null ? Boolean.FALSE : saver.save(scope, value);
    }
}
