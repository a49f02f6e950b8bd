/*
 * A Runnable whose work depends on taskType. Type 0 runs an update on a MediaSession and settles a
 * future with a null result, or with the IllegalStateException the update threw. Any other type
 * drops the controller binder from the pending set and asks the service for a session. It adds and
 * connects that session, or else reports a disconnect.
 */
package unnamed;

import androidx.media3.session.MediaLibraryService;

public final class SessionAddTask implements Runnable {
    // The field types depend on taskType.
    public Object owner;
    public Object session;
    public Object callback;
    public boolean forced;
    public Object result;
    public final byte taskType;

    public SessionAddTask(byte taskType) { this.taskType = taskType; }

    @Override
    public final void run() {
        switch (taskType) {
            case 0 -> {
                SessionUpdater owner = (SessionUpdater) this.owner;
                MediaSession session = (MediaSession) this.session;
                UpdatePayload callback = (UpdatePayload) this.callback;
                boolean forced = this.forced;
                FutureCompleter result = (FutureCompleter) this.result;
                try {
                    owner.update(session, callback, forced);
                    // attemptedSetting is set even when no future is attached.
                    result.attemptedSetting = true;
                    ListenableFutureWrapper w = result.future;

                    if (w != null) {
                        ResolvableFuture s = w.delegate;

                        Object obj = ResolvableFutureBase.NULL_VALUE;
                        // NULL_VALUE marks success with a null result. The compare-and-set wins
                        // only if the future has no value yet, so an earlier result or cancel is
                        // kept.
                        if (ResolvableFutureBase.ATOMIC_HELPER.casValue(
                                s, /* expected= */ null, /* updated= */ obj)) {
                            ResolvableFutureBase.complete(s);
                            result.tag = null;
                            result.future = null;
                            result.cancellation = null;
                        }
                    }

                } catch (IllegalStateException e) {
                    result.attemptedSetting = true;
                    ListenableFutureWrapper w = result.future;

                    if (w != null) {
                        if (w.delegate.setException(e)) {
                            result.tag = null;
                            result.future = null;
                            result.cancellation = null;
                        }
                    }
                }
            }
            default -> {
                ServiceStub owner = (ServiceStub) this.owner;
                ControllerBinder session = (ControllerBinder) this.session;
                RemoteUserInfo callback = (RemoteUserInfo) this.callback;
                ConnectionRequest result = (ConnectionRequest) this.result;
                boolean forced = this.forced;
                // Removal comes first, so the binder leaves the pending set even if the service is
                // gone or the lookup throws.
                owner.pendingControllers.remove(session);
                // The controller is only told about the disconnect when no session took it.
                boolean connected = false;
                try {
                    MediaLibraryService variable = (MediaLibraryService) owner.serviceRef.get();
                    // A null service or a null session from onGetSession falls through to the
                    // disconnect in finally.
                    if (variable != null) {
                        ControllerInfo createdSession = new ControllerInfo(
                                callback,
                                result.libraryVersion,
                                result.interfaceVersion,
                                forced,
                                new ControllerCallback(session, result.interfaceVersion),
                                result.hints);
                        MediaSession controller = variable.onGetSession(createdSession);
                        if (controller != null) {
                            variable.addSession(controller);
                            controller
                                    .core
                                    .controller
                                    .connect(session, createdSession);
                            connected = true;
                            // finally still runs, but connected is true, so no disconnect is sent.
                            return;
                        }
                    }
                } catch (Exception e) {
                    Logger.warn("MSessionService", "Failed to add a session to session service", e);
                } finally {
                    if (!connected) {
                        DisconnectNotifier.notifyDisconnected(session);
                    }
                }
            }
        }
    }
}
