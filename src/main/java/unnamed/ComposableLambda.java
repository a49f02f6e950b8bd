/*
 * Renders one dropdown menu item for each element of items, but only when the composer asks for
 * the body to run. If it doesn't, the whole group is skipped. Every item gets the same modifier
 * and padding. Its label is a remembered composable that wraps the shared content function, the
 * element and index. Its click action is a remembered ItemAction built from scope, the element and
 * state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class ComposableLambda implements ThreeArgFunction {
    public ThreeArgFunction content;
    public List items;
    public int index;
    public MutableState state;
    public Continuation scope;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Iterable iterable = this.items;
        Continuation continuation = this.scope;
        ThreeArgFunction threeArgFunction = this.content;
        int i = this.index;
        MutableState mutableState = this.state;
        Composer playerState = (Composer) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        playerState.getClass();
        // The second argument is false only when masking the flags with 17 gives exactly 16, that
        // is, bit 16 set and bit 1 clear.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            for (Object obj4 : iterable) {
                UiModifier itemModifier = Sizes.heightIn(UiModifier.NONE, 53.0f, 0.0f, 2);
                PaddingValues contentPadding = new PaddingValues(18.0f, 0.0f, 18.0f, 0.0f);
                ItemContent itemContent = new ItemContent((byte) 8);
                itemContent.content = threeArgFunction;
                itemContent.item = obj4;
                itemContent.index = i;
                // The store-store fence makes the fields written above visible before the object
                // is handed to another component.
                VarHandle.storeStoreFence();
                ComposableFunction composable = ComposableLambdas.rememberComposableLambda(-609559789, itemContent, composer);
                // The non-short-circuit | makes both changed checks run on every pass. The action
                // is rebuilt only when the scope or element changed, or when nothing has been
                // remembered yet.
                boolean isChanged = composer.changed(continuation) | composer.changedInstance(obj4);
                Object itemAction = composer.rememberedValue();
                if (isChanged || itemAction == EmptyMarker.EMPTY) {
                    ItemAction itemAction2 = new ItemAction((byte) 1);
                    itemAction2.scope = continuation;
                    itemAction2.item = obj4;
                    itemAction2.state = mutableState;
                    VarHandle.storeStoreFence();
                    itemAction = itemAction2;
                    composer.updateRememberedValue(itemAction);
                }
                MaterialViews.dropdownMenuItem(composable, (Function0) itemAction, itemModifier, null, null, false, null, contentPadding, composer, 6, 376);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
