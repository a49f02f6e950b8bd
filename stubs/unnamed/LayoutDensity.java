// Stand-in for Compose's Density as the arrangements take it; they read nothing from it.
package unnamed;

public interface LayoutDensity {
}
