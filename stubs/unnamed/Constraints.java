// Stand-in for Compose UI's Constraints that a Measurer measures under; Measurer declares no
// members of it.
package unnamed;

public interface Constraints {
}
