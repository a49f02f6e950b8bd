// Stand-in for Compose's default animation spec holder under its shortened name.
package unnamed;

public final class n83 {
    public static final fh3 d = new fh3() {
    };

    private n83() {
    }
}
