// Stand-in for the pattern holder beside Media3's CryptoInfo, which sets the encrypt and skip
// block pattern on a platform MediaCodec.CryptoInfo.
package unnamed;

import android.media.MediaCodec;

public final class CryptoPatternHolder {
    public final MediaCodec.CryptoInfo cryptoInfo;

    public CryptoPatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
    }
}
