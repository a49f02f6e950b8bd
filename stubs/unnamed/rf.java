// Stand-in name for the theme settings under their shortened name.
package unnamed;

public class rf extends ThemeSettings {
}
