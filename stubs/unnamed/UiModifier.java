// Stand-in for Compose's Modifier: an ordered list of elements. ComposeHostView reads the ones it
// can show with plain views (padding, size, fill, weight, click); the others are kept as values.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UiModifier implements DrawerModifier, FillModifier, LambdaResult {
    public static final UiModifier NONE = new UiModifier(Collections.emptyList());

    public final List<Object> elements;

    public UiModifier(List<Object> elements) {
        this.elements = elements;
    }

    public static UiModifier of(Object element) {
        return new UiModifier(Collections.singletonList(element));
    }

    /** This modifier's elements followed by other's; other may be null or NONE. */
    public UiModifier then(Object other) {
        if (other == null || other instanceof UiModifier && ((UiModifier) other).elements.isEmpty()) {
            return this;
        }
        if (elements.isEmpty() && other instanceof UiModifier) {
            return (UiModifier) other;
        }
        ArrayList<Object> all = new ArrayList<>(elements);
        if (other instanceof UiModifier) {
            all.addAll(((UiModifier) other).elements);
        } else {
            all.add(other);
        }
        return new UiModifier(all);
    }

    public static UiModifier chain(Object modifier, Object element) {
        return modifier instanceof UiModifier ? ((UiModifier) modifier).then(element) : of(element);
    }

    /** The elements of the given type, in order. */
    public <T> List<T> all(Class<T> type) {
        ArrayList<T> found = new ArrayList<>();
        for (Object element : elements) {
            if (type.isInstance(element)) {
                found.add(type.cast(element));
            }
        }
        return found;
    }

    /** Padding in dp on each side. */
    public static final class Padding {
        public final float start, top, end, bottom;

        public Padding(float start, float top, float end, float bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }

    /** A fixed size in dp; NaN leaves that side to the content. */
    public static final class Size {
        public final float width, height;

        public Size(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Fills the parent's width, height or both. */
    public static final class Fill {
        public final boolean width, height;

        public Fill(boolean width, boolean height) {
            this.width = width;
            this.height = height;
        }
    }

    /** The least and most height in dp. */
    public static final class HeightIn {
        public final float min, max;

        public HeightIn(float min, float max) {
            this.min = min;
            this.max = max;
        }
    }

    /** A share of the space left in a row or column. */
    public static final class Weight {
        public final float weight;
        public final boolean fill;

        public Weight(float weight, boolean fill) {
            this.weight = weight;
            this.fill = fill;
        }
    }

    /** Runs onClick when the node is clicked while enabled. */
    public static final class Clickable {
        public final Runnable onClick;
        public final boolean enabled;

        public Clickable(Runnable onClick, boolean enabled) {
            this.onClick = onClick;
            this.enabled = enabled;
        }
    }

    /**
     * A drag gesture (Compose's pointerInput drag detection): onDrag takes where the pointer is,
     * as fractions of the screen's width and height, and onStop runs when it lifts.
     */
    public static final class Draggable {
        public final java.util.function.BiConsumer<Float, Float> onDrag;
        public final Runnable onStop;

        public Draggable(java.util.function.BiConsumer<Float, Float> onDrag, Runnable onStop) {
            this.onDrag = onDrag;
            this.onStop = onStop;
        }
    }
}
