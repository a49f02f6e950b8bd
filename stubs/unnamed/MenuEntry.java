// Stand-in for a text context menu item: value is the action it runs.
package unnamed;

public final class MenuEntry {
    public final Object value;

    public MenuEntry(Object value) {
        this.value = value;
    }
}
