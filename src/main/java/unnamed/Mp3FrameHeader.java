/*
 * Decodes a 32-bit MPEG audio frame header into its version, layer MIME type, sample rate,
 * bitrate, samples per frame, frame size in bytes and channel count.
 */
package unnamed;

public final class Mp3FrameHeader {
    public int samplesPerFrame;
    public String layerName;
    public byte channels;
    public int version;
    public int bitrate;
    public int sampleRate;
    public int frameSize;

    /**
     * Returns false and leaves the fields untouched for a header that fails any check; the fields
     * are written only once every check has passed.
     */
    public final boolean parseHeader(int i) {
        int version;
        // The mask has the top 11 bits set, so all of them must be 1; the two version bits must
        // not equal 1.
        if ((i & -2097152) == -2097152 && (version = (i >>> 19) & 3) != 1) {
            int layer = (i >>> 17) & 3;
            if (layer == 0) {
                return false;
            }

            int bitrateIndex = (i >>> 12) & 15;
            if (bitrateIndex != 0 && bitrateIndex != 15) {
                int sampleRate = (i >>> 10) & 3;
                if (sampleRate == 3) {
                    return false;
                }

                this.version = version;
                // Layer bits 3, 2 and 1 map to table index 0, 1 and 2.
                int layerIndex = 3 - layer;
                layerName = MpegAudioUtil.MIME_TYPE_BY_LAYER[layerIndex];
                int sr = MpegAudioUtil.SAMPLING_RATE_V1[sampleRate];
                this.sampleRate = sr;
                // The sample rate table is indexed for version 3; version 2 halves a table rate r
                // to r/2, and version 0 quarters it to r/4.
                if (version == 2) {
                    sr /= 2;
                    this.sampleRate = sr;
                } else if (version == 0) {
                    sr /= 4;
                    this.sampleRate = sr;
                }

                int padding = (i >>> 9) & 1;
                int spf;
                if (layer == 1) {
                    spf = version != 3 ? 576 : 1152;
                } else if (layer == 2) {
                    spf = 1152;
                } else if (layer == 3) {
                    spf = 384;
                } else {
                    // Not reached, because layer is two bits and 0 has already been rejected.
                    Failures.illegalState("Unreachable");
                    return false;
                }
                samplesPerFrame = spf;

                if (layer == 3) {
                    int br = version == 3 ? MpegAudioUtil.BITRATE_V1_L1[bitrateIndex - 1] : MpegAudioUtil.BITRATE_V2_L1[bitrateIndex - 1];
                    this.bitrate = br;
                    // Size is counted in 4-byte slots: for example br 384000 and sr 48000 give
                    // 12*384000/48000 = 96, plus padding 1 = 97, shifted left by 2 = 388 bytes.
                    frameSize = ((12 * br / sr) + padding) << 2;
                } else {
                    // The 72 coefficient applies only to layer bits 1 outside version 3; version 3
                    // always uses 144.
                    int coeff = layer == 1 ? 72 : 144;
                    if (version == 3) {
                        int br = layer == 2 ? MpegAudioUtil.BITRATE_V1_L2[bitrateIndex - 1] : MpegAudioUtil.BITRATE_V1_L3[bitrateIndex - 1];
                        this.bitrate = br;
                        // For example 144*128000/44100 = 417 after integer division, plus padding.
                        frameSize = (144 * br / sr) + padding;
                    } else {
                        int br = MpegAudioUtil.BITRATE_V2[bitrateIndex - 1];
                        this.bitrate = br;
                        frameSize = (coeff * br / sr) + padding;
                    }
                }

                int chMode = (i >> 6) & 3;
                // Channel mode 3 means one channel; every other mode counts as two.
                channels = (byte) (chMode == 3 ? 1 : 2);
                return true;
            }
            return false;
        }
        return false;
    }
}
