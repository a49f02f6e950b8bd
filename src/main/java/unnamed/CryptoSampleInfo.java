/*
 * Holds the encryption parameters of one media sample and copies them into a MediaCodec.CryptoInfo
 * in a single set call, with the block pattern going through a holder built around that same
 * CryptoInfo.
 */
package unnamed;

import android.media.MediaCodec;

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

    public CryptoSampleInfo() {
        cryptoInfo = new MediaCodec.CryptoInfo();
        // The holder is constructed with the same CryptoInfo instance that set fills, so set can
        // write both the sub-sample layout and the block pattern against that one object.
        buffer = new CryptoPatternHolder(cryptoInfo);
    }

    /** Sets the fields and fills the platform info with them, the block pattern included. */
    public void set(int subSampleCount, int[] clearBytes, int[] encryptedBytes, byte[] keyId, byte[] iv,
            byte cryptoMode, int encryptBlocks, int skipBlocks) {
        this.subSampleCount = subSampleCount;
        this.clearBytes = clearBytes;
        this.encryptedBytes = encryptedBytes;
        this.keyId = keyId;
        this.iv = iv;
        this.cryptoMode = cryptoMode;
        this.encryptBlocks = encryptBlocks;
        this.skipBlocks = skipBlocks;
        cryptoInfo.set(subSampleCount, clearBytes, encryptedBytes, keyId, iv, cryptoMode);
        // Runs after cryptoInfo.set, so the pattern is applied once the sub-sample counts, key, iv
        // and mode are already in place.
        buffer.set(encryptBlocks, skipBlocks);
    }
}
