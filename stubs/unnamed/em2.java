// Stand-in for the result a Measurer produces; Measurer declares no members of it.
package unnamed;

public interface em2 {
}
