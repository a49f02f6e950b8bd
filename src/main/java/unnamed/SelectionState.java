package unnamed;

/** The drawer's selection value, which the drawer icon's click captures; nothing on the main screen sets one yet. */
public final class SelectionState {
}
