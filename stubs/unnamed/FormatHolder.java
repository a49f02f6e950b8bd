// Stand-in for Media3's FormatHolder, which a stream fills when it reads a format.
package unnamed;

public class FormatHolder {
}
