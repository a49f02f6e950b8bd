// Stand-in for the constraints a Measurer measures under; Measurer declares no members of it.
package unnamed;

public interface t41 {
}
