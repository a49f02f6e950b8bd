// Stand-in for the closed state of a ClosableChannel.
package unnamed;

public final class ChannelClosed {
}
