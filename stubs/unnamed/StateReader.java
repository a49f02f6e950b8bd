// Stand-in for a readable state: its current value.
package unnamed;

public interface StateReader {
    Object getValue();
}
