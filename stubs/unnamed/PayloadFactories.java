// Stand-in for the holder of Media3's default TS payload reader factory.
package unnamed;

public final class PayloadFactories {
    public static final PayloadFactory DEFAULT = new PayloadFactory();
}
