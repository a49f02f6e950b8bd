// Stand-in for a text field's value: its text and selection, equal when both are.
package unnamed;

public final class nx3 {
    public final ye a;
    public final long selection;

    public nx3(ye text, long selection) {
        this.a = text;
        this.selection = selection;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof nx3 && ((nx3) other).a.equals(a) && ((nx3) other).selection == selection;
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + Long.hashCode(selection);
    }
}
