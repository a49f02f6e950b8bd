// Stand-in for Compose's Locale: the platform locale.
package unnamed;

public final class LocaleItem {
    public java.util.Locale locale;
}
