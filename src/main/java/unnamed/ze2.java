package unnamed;

/** The switch map ScreenContentLambda's switch on a ge3 reads: case 1 is the Start placement. */
public final class ze2 {
    public static final int[] $SwitchMap$unnamed$ge3 = new int[ge3.values().length];

    static {
        $SwitchMap$unnamed$ge3[ge3.Start.ordinal()] = 1;
    }

    private ze2() {
    }
}
