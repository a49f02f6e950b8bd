/*
 * Runs one of three behaviours picked by mode. Modes 0 and 1 both fade a graphics layer according
 * to how far the page at offset lies from the scroller's current position. Any other mode inserts
 * the holder collection into the given list at offset and returns the Boolean from addAll.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;

public final class ScrollOffsetLambda implements Function1 {
	public Object holder;
	public int offset;
	public final byte mode;

	public ScrollOffsetLambda(byte mode) {
		this.mode = mode;
	}

	@Override
	public final Object invoke(Object value) {
		byte currentMode = this.mode;
		Unit result = Unit.INSTANCE;
		switch (currentMode) {
		case 0:
			Scroller scroller = (ScrollerImpl)this.holder;
			int page = this.offset;
			LayerScope layer = (LayerScope)value;
			layer.getClass();
			// For example, with position 2, page 3 and fraction 0.1: distance is -1, absolute is
			// 0.9, 0.9 × 2.2 clamps to 1, fade is 0.65 and alpha is 0.35; an absolute of 0.2 gives
			// a fade of 0.286 and an alpha of about 0.71.
			float distance = scroller.position() - (float)page;
			float absolute = Math.abs(scroller.offsetFraction() + distance);
			// fades out to 35% as the item moves away from the current position
			float fade = MathUtils.clamp(MathUtils.clamp(absolute, 0.0F, 1.0F) * 2.2F, 0.0F, 1.0F) * 0.65F;
			layer.setAlpha(1.0F - fade);
			return result;
		case 1:
			scroller = (ScrollerImpl)this.holder;
			page = this.offset;
			layer = (LayerScope)value;
			layer.getClass();
			distance = scroller.position() - (float)page;
			absolute = Math.abs(scroller.offsetFraction() + distance);
			fade = MathUtils.clamp(MathUtils.clamp(absolute, 0.0F, 1.0F) * 2.2F, 0.0F, 1.0F) * 0.65F;
			layer.setAlpha(1.0F - fade);
			return result;
		default:
			int start = this.offset;
			Collection elements = (Collection)this.holder;
			// addAll throws IndexOutOfBoundsException when start lies outside 0 to size.
			List list = (List)value;
			return list.addAll(start, elements);
		}
	}
}
