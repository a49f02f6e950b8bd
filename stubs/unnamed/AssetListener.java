// Stand-in for the diagnostics callback of a profile writer: a compressed asset, and a result code.
package unnamed;

public interface AssetListener {
    void onCompressedAsset();

    void onResultReceived(int code, Object data);
}
