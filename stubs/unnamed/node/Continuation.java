// Stand-in for Compose UI's layer block (a GraphicsLayerScope lambda) under the name
// PackedPositionNode gives it. (Package unnamed's Continuation is the coroutine one.)
package unnamed.node;

import kotlin.jvm.functions.Function1;

public interface Continuation extends Function1<Object, Object> {
}
