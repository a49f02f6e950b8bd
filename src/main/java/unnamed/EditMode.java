package unnamed;

/** What the station-group editor sheet does: add stations to the group or remove them. */
public enum EditMode {
    Add, Remove
}
