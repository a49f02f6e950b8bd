// Stand-in for Media3's MediaSessionStub player tasks: the kind picks the player call a
// controller's command makes.
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

public final class NodeAction {
    public final byte kind;

    public NodeAction(byte kind) {
        this.kind = kind;
    }

    public void run(ExoPlayer player) {
        switch (kind) {
            case 6 -> player.pause();
            case 10 -> player.seekBack();
            case 11 -> player.seekToPrevious();
            case 13 -> player.seekForward();
            case 15 -> player.seekToNext();
            case 20 -> player.stop();
            default -> throw new IllegalArgumentException("No player task of kind " + kind);
        }
    }
}
