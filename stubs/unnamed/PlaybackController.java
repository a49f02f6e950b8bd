// Stand-in for Compose's ColorProducer under the name the ripple node gives it; handed on only.
package unnamed;

public interface PlaybackController {
}
