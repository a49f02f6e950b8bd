// Stand-in for Compose's padding(all) modifier under its shortened name.
package unnamed;

public final class zd4 {
    private zd4() {
    }

    public static UiModifier U(Object modifier, float all) {
        return UiModifier.chain(modifier, new UiModifier.Padding(all, all, all, all));
    }
}
