/*
 * Caches the last PipelineStage together with the LayoutDir it was built for, and builds a new
 * stage from the stored config, source, transform, error sink and enabled flag when the cache
 * cannot be reused. The executor field is cast to PipelineConfig when a stage is built and to
 * Executor when an error is reported, so it must implement both. The source field is likewise cast
 * to Source and to AssetListener. openAssetStream returns null instead of throwing when an asset
 * cannot be opened as a file descriptor.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.util.concurrent.Executor;

public final class PipelineHolder {

    /**
     * Holds the last built stage, and is null until getOrRebuild first runs.
     */
    public Object pipeline;
    public Object executor;
    /**
     * The input the cached stage was built for, compared by reference rather than with equals.
     */
    public Serializable key;
    public Object source;
    public boolean enabled;
    public Object transform;
    public Object errorSink;

    public PipelineHolder() {
    }

    public PipelineHolder(PipelineConfig executor, Source source, boolean enabled,
                   TransformFn transform, ErrorSink errorSink) {
        this.executor = executor;
        this.source = source;
        this.enabled = enabled;
        this.transform = transform;
        this.errorSink = errorSink;
    }

    public final void getOrRebuild(LayoutDir input) {
        PipelineStage cached = (PipelineStage) this.pipeline;
        // A new stage is built when nothing is cached, when the input is a different object even
        // if it is equal, or when the cached stage reports that it is stale.
        if (cached == null || input != this.key || cached.isStale()) {
            this.key = input;
            PipelineConfig exec = (PipelineConfig) this.executor;
            Source baseSource = Sources.withInput((Source) this.source, input);
            TransformFn transformFn = (TransformFn) this.transform;
            ErrorSink sink = (ErrorSink) this.errorSink;
            boolean isEnabled = this.enabled;
            cached = new PipelineStage(exec, baseSource, PipelineDefaults.DEFAULT, transformFn, sink, isEnabled);
        }
        // The stage is stored on both paths, so after this call pipeline always matches key.
        this.pipeline = cached;
    }

    public final FileInputStream openAssetStream(AssetManager assets, String fileName) throws IOException {
        try {
            AssetFileDescriptor afd = assets.openFd(fileName);
            return afd.createInputStream();
        } catch (FileNotFoundException e) {
            String msg = e.getMessage();
            // compressed assets cannot be opened as file descriptors
            if (msg != null && msg.contains("compressed")) {
                ((AssetListener) this.source).onCompressedAsset();
            }
            // Every FileNotFoundException ends here with null, not only the compressed case, so
            // callers must check the result.
            return null;
        }
    }

    public final void dispatchError(int code, IOException exception) {
        Executor callback = (Executor) this.executor;
        // The event fields are set after construction, and the store-store fence keeps those
        // writes ordered before the event is handed to the executor's thread.
        ErrorReport event = new ErrorReport((byte) 0);
        event.owner = this;
        // The code is narrowed to a byte, so only its low eight bits are kept.
        event.code = (byte) code;
        event.error = exception;
        VarHandle.storeStoreFence();
        callback.execute(event);
    }
}
