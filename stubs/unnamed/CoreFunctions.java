// Stand-in for Kotlin's Intrinsics under the name SignalEmitter and CompositeTag call: areEqual is
// Equality's.
package unnamed;

public class CoreFunctions extends Equality {
}
