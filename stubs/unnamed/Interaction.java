// Stand-in for Compose foundation's Interaction: the base of press, hover and focus events.
package unnamed;

public class Interaction {
}
