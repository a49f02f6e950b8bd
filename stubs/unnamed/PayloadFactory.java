// Stand-in for Media3's TS payload reader factory, which the stand-in TS extractor does not use.
package unnamed;

public class PayloadFactory {
}
