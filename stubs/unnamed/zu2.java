// Stand-in for a produced state under its shrunk name: a value that collectors set.
package unnamed;

public class zu2 {
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
