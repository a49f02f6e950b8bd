package unnamed;

/**
 * What the main screen knows of the player: the station it is on (the selected one) and whether
 * it is playing it.
 */
public final class PlayerSnapshot {
    public static final PlayerSnapshot IDLE = new PlayerSnapshot(null, false);

    public final Station currentStation;
    public final boolean active;

    public PlayerSnapshot(Station currentStation, boolean active) {
        this.currentStation = currentStation;
        this.active = active;
    }
}
