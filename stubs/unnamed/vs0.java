// Stand-in for the closed state of a g90 channel.
package unnamed;

public final class vs0 {
}
