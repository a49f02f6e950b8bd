// Stand-in name for a value the bottom bar holds, under its shortened name.
package unnamed;

public interface tl2 {
}
