package unnamed;

/** The preference keys under the name the import's merge uses; they are PrefKeys'. */
public interface PreferenceKeys extends PrefKeys {
}
