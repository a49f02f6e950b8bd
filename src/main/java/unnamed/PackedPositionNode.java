/*
 * Holds a position packed as x in the high 32 bits and y in the low 32, plus packed bounds. When
 * setPosition or setBounds changes a value, the position is clamped into the bounds and half the
 * correction is kept in centerOffset. Subclasses supply placeInternal.
 */
package unnamed;

import unnamed.node.Continuation;

public abstract class PackedPositionNode {
    public int clampedX;
    public int clampedY;
    public long position = 0;
    public long bounds = Size.UNSPECIFIED;
    public long centerOffset = 0;

    public int getY() {
        return (int) (this.position & 4294967295L);
    }

    public int getX() {
        // The arithmetic shift keeps a negative x negative.
        return (int) (this.position >> 32);
    }

    // Clamps the packed position into the bounds and keeps half of the clamping delta as the offset.
    public final void updateClampedPosition() {
        long j = this.bounds;
        int x2 = MathUtils.clamp((int) (this.position >> 32), PackedBounds.minX(j), PackedBounds.maxX(j));
        this.clampedX = x2;
        int y2 = MathUtils.clamp((int) (this.position & 4294967295L), PackedBounds.minY(j), PackedBounds.maxY(j));
        this.clampedY = y2;
        long position = this.position;
        // Masking y to the low 32 bits stops a negative y from overwriting x. For example, x=10,
        // y=5 with x limited to 0 to 6 gives clampedX 6, an x offset of (6-10)/2 = -2 and a y
        // offset of 0.
        this.centerOffset = (long) ((x2 - (int) (position >> 32)) / 2) << 32 | (y2 - (int) (position & 4294967295L)) / 2 & 4294967295L;
    }

    public void placeAt(long j, float f, PlacementBlock placementBlock) {
        // placementBlock is ignored, and no continuation is passed on.
        placeInternal(j, f, null);
    }

    public abstract void placeInternal(long j, float f, Continuation continuation);

    public final void setPosition(long j) {
        if (!PackedOffset.isSame(this.position, j)) {
            this.position = j;
            updateClampedPosition();
        }
    }

    public Object getTag() {
        return null;
    }

    public final void setBounds(long j) {
        if (!PackedBounds.areEqual(this.bounds, j)) {
            this.bounds = j;
            updateClampedPosition();
        }
    }
}
