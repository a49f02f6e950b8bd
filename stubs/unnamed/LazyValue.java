// Stand-in for Kotlin's synchronized lazy value (the class behind `by lazy`), joining Kotlin's
// own lazy, which runs the initializer once, on first use. resolve is the extension lookup of
// Media3's DefaultExtractorsFactory: the lazy value is an optional extractor's constructor, or
// null when its module is absent.
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public class LazyValue implements Lazy {
    private final Lazy lazy;

    public LazyValue(Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    /** A new instance made by the constructor with these arguments, or null when there is none. */
    public Object resolve(Object... args) {
        Constructor<?> constructor = (Constructor<?>) getValue();
        if (constructor == null) {
            return null;
        }
        try {
            return constructor.newInstance(args);
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("Unexpected error creating " + constructor.getDeclaringClass().getName(), e);
        }
    }
}
