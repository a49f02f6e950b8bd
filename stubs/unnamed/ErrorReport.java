// Stand-in for the task that delivers a PipelineHolder's result code to its diagnostics callback.
package unnamed;

public final class ErrorReport implements Runnable {
    public Object owner;
    public byte code;
    public Object error;

    public ErrorReport(byte kind) {
    }

    @Override
    public void run() {
        ((AssetListener) ((PipelineHolder) owner).source).onResultReceived(code, error);
    }
}
