/*
 * Keeps one TimingSpec, built once at class load, for shared default use.
 */
package unnamed;

public abstract class Defaults {
   public static final TimingSpec DEFAULT_SPEC = new TimingSpec(15, Easings.DEFAULT, 2);
}
