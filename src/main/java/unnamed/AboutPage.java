package unnamed;

/** The drawer's name for the About page, whose key is SortKeyInfo. */
public interface AboutPage {
    SortKeyInfo INSTANCE = SortKeyInfo.INSTANCE;
}
