// Stand-in for Media3's MediaSource as a load report names it.
package unnamed;

public interface MediaSource {
}
