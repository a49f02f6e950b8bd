// Stand-in for the merged initializer lambdas of the copied Kotlin code. No caller reads what a
// policy holds, so variant 15 makes a new object that stands for its policy.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InitLambda implements Function0 {
    public final byte variant;

    public InitLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        return new Object();
    }
}
