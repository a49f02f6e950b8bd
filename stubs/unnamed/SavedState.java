// Stand-in for a saveable state holder's state: the values saved so far and the live entries by key.
package unnamed;

public final class SavedState {
    public java.util.Map values;
    public ScatterTable entries;
}
