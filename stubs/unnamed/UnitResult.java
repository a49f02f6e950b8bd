// Stand-in name for Kotlin's Unit as ScreenContent returns it.
package unnamed;

public interface UnitResult {
    kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
