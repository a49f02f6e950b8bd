/*
 * Handles a drag event by computing an overlap fraction from the event position, the transform's
 * layout size, scale and the two pivots. The boxed fraction goes to inner, and the event is
 * consumed afterwards.
 */
package unnamed;

import unnamed.drag.ScrollableState;

import kotlin.Unit;

public final class TransformingFunction implements ObjectFunction {
    public ObjectFunction inner;
    public float pivotX;
    public float pivotY;
    public float scale;
    public ScrollableState transform;

    public TransformingFunction() {
    }

    @Override
    public final Object invoke(Object o) {
        DragEvent event = (DragEvent) o;
        // Only the low 32 bits of each packed long are used: the position's as float bits and the
        // size's as an int. A position whose low half holds the bits of 12.5f contributes 12.5.
        float fraction = ComposeHelpers.computeOverlapFraction(this.scale, Float.intBitsToFloat((int) (event.position & 0xffffffffL)), (int) (this.transform.layout.size & 0xffffffffL), this.pivotX, this.pivotY);
        this.inner.invoke(Float.valueOf(fraction));
        event.consume();
        return Unit.INSTANCE;
    }
}
