// Stand-in for Media3's MediaSessionStub.ControllerPlayerTask: a player task run for a controller.
package unnamed;

public interface MeasureCallback {
    void setBounds(SizeReceiver player, ControllerInfo controller);
}
