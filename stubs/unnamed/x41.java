// Stand-in for the measurables a Measurer measures; Measurer declares no members of it.
package unnamed;

public interface x41 {
}
