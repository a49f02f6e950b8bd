// Stand-in for Compose's AnimationSpec under its shortened name. Animations run on plain values
// here, so a spec carries no curve.
package unnamed;

public interface fh3 {
}
