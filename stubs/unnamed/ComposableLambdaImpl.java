// Stand-in for Compose's ComposableLambdaImpl: a composable lambda kept in a slot
// (ComposableLambdas.rememberComposableLambda), which runs its block in a group of its own key. The block is a Kotlin
// Function2 over (composer, changed) or a Function3 over (argument, composer, changed).
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambdaImpl implements ComposableFunction, Function3<Object, Object, Object, Object> {
    public final int key;
    Object block;

    public ComposableLambdaImpl(int key, Object block) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer current = (UiComposer) composer;
        current.startReplaceGroup(key);
        Object result = ((Function2<Object, Object, Object>) block).invoke(composer, changed);
        current.end(false);
        return result;
    }

    @Override
    public Object invoke(Object argument, Object composer, Object changed) {
        UiComposer current = (UiComposer) composer;
        current.startReplaceGroup(key);
        Object result = ((Function3<Object, Object, Object, Object>) block).invoke(argument, composer, changed);
        current.end(false);
        return result;
    }
}
