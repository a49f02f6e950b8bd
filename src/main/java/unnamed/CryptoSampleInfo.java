package unnamed;

import android.media.MediaCodec;

/**
 * Fields mirror MediaCodec.CryptoInfo: per-subsample clear and encrypted counts, and the
 * encrypt/skip block pattern.
 */
public final class CryptoSampleInfo {
    public CryptoPatternHolder buffer;
    public MediaCodec.CryptoInfo cryptoInfo;
    public byte[] keyId;
    public byte[] iv;
    public int subSampleCount;
    public int[] clearBytes;
    public int[] encryptedBytes;
    public byte cryptoMode;
    public int encryptBlocks;
    public int skipBlocks;
}
