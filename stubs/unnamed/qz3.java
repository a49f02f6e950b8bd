// Stand-in for Material's switch thumb node under its shrunk name: A is whether the thumb is
// pressed, B and C its size and offset animations, z the spec it animates with.
package unnamed;

public class qz3 {
    public boolean A;
    public TaskHelper B;
    public TaskHelper C;
    public fh3 z;
}
