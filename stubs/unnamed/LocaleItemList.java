// Stand-in for Compose's LocaleList: its locales.
package unnamed;

public final class LocaleItemList {
    public java.util.List items;
}
