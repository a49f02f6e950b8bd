package unnamed;

/** The top bar's sort settings; the top bar's sort menu fills it in. */
public final class SortSettings {
}
