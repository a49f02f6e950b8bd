// Stand-in for the pattern holder beside Media3's CryptoInfo: it sets the encrypt and skip block
// pattern on a platform MediaCodec.CryptoInfo.
package unnamed;

import android.media.MediaCodec;

public final class CryptoPatternHolder {
    private final MediaCodec.CryptoInfo info;
    private final MediaCodec.CryptoInfo.Pattern pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);

    public CryptoPatternHolder(MediaCodec.CryptoInfo info) {
        this.info = info;
    }

    public void set(int encryptBlocks, int skipBlocks) {
        pattern.set(encryptBlocks, skipBlocks);
        info.setPattern(pattern);
    }
}
