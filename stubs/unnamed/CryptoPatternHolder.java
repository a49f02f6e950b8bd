// Stand-in for the pattern holder beside Media3's CryptoInfo (it sets the encrypt and skip block
// pattern on a platform MediaCodec.CryptoInfo); CryptoSampleInfo only declares a field of it.
package unnamed;

public final class CryptoPatternHolder {
}
