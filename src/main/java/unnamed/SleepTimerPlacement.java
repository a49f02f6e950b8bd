package unnamed;

/**
 * Where the sleep timer's button sits: at the start or the end of the screen's bottom edge, as
 * the scaffold's floating button, or freely placed where the user dragged it.
 */
public enum SleepTimerPlacement {
    Start, End, FreePlacement
}
