package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerActionLambda implements Function2 {
	public String name;
	public Callback2 callback;
	public UiModifier target;
	public boolean flag;
	public byte mode;

	@Override
	public final Object invoke(Object state, Object flags) {
		String currentName = this.name;
		Callback2 currentCallback = this.callback;
		UiModifier currentTarget = this.target;
		boolean currentFlag = this.flag;
		byte currentMode = this.mode;
		// Casts require a Composer and a non-null Integer; other values throw before render
		// runs.
		Composer p = (Composer)state;
		((Integer)flags).getClass();
		PlayerController.render(currentName, currentCallback, currentTarget, currentFlag, p, StateUtils.changedFlags(1), currentMode);
		return Unit.INSTANCE;
	}
}
