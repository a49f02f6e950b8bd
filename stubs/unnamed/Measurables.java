// Stand-in for the list of Compose UI measurables a Measurer measures; Measurer declares no members
// of it.
package unnamed;

public interface Measurables {
}
