/*
 * Forwards its captured name, callback, modifier, flag and mode, together with the Composer passed
 * as the first argument, to PlayerController.render and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerActionLambda implements Function2 {
	public String name;
	public Function0 callback;
	public UiModifier target;
	public boolean flag;
	public byte mode;

	@Override
	public final Object invoke(Object state, Object flags) {
		String currentName = this.name;
		Function0 currentCallback = this.callback;
		UiModifier currentTarget = this.target;
		boolean currentFlag = this.flag;
		byte currentMode = this.mode;
		// Casts require a Composer and a non-null Integer; other values throw before render
		// runs.
		Composer p = (Composer)state;
		((Integer)flags).getClass();
		// The incoming flags value is only type-checked and never passed on; render always
		// receives StateUtils.changedFlags(1).
		PlayerController.render(currentName, currentCallback, currentTarget, currentFlag, p, StateUtils.changedFlags(1), currentMode);
		return Unit.INSTANCE;
	}
}
