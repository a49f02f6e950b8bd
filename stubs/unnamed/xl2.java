// Stand-in for Compose's MutableState under another shrunk name; mo1.v makes one.
package unnamed;

public interface xl2 extends v72 {
}
