/*
 * Subtracts each incoming Float from a shared FloatHolder's value and passes the new value to the
 * next callback, returning Unit; both switch branches do the same work, so mode does not change
 * the result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatDecrementLambda implements Function1 {
	public FloatHolder target;
	public Function1 next;
	public final byte mode;

	public FloatDecrementLambda(byte mode) {
		this.mode = mode;
	}

	@Override
	public final Object invoke(Object delta) {
		byte currentMode = this.mode;
		Unit result = Unit.INSTANCE;
		switch (currentMode) {
		case 0: {
			FloatHolder holder = this.target;
			Function1 callback = this.next;
			float amount = (Float)delta;
			// The compound assignment stores the reduced value in the holder before the callback
			// runs, so both see the same number: with a value of 5 and a delta of 2, the holder
			// keeps 3 and the callback receives 3.
			callback.invoke(holder.value -= amount);
			return result;
		}
		default: {
			FloatHolder holder = this.target;
			Function1 callback = this.next;
			float amount = (Float)delta;
			callback.invoke(holder.value -= amount);
			return result;
		}
		}
	}
}
