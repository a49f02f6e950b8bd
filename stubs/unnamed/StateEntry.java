// Stand-in for a saveable state holder's entry: snapshot saves its registry now.
package unnamed;

public interface StateEntry {
    java.util.Map snapshot();
}
