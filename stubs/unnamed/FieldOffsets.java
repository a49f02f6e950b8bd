// Stand-in for the field offsets the copied coroutine code reads through Unsafe.
package unnamed;

public final class FieldOffsets {
    private FieldOffsets() {}

    public static final long TASK_STATE = offset(Task.class, "state");

    private static long offset(Class<?> type, String name) {
        try {
            return UnsafeAccess.UNSAFE.objectFieldOffset(type.getDeclaredField(name));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
