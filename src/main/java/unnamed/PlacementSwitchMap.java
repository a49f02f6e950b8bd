package unnamed;

/** The switch map ScreenContentLambda's switch on a SleepTimerPlacement reads: case 1 is Start. */
public final class PlacementSwitchMap {
    public static final int[] CASES = new int[SleepTimerPlacement.values().length];

    static {
        CASES[SleepTimerPlacement.Start.ordinal()] = 1;
    }

    private PlacementSwitchMap() {
    }
}
