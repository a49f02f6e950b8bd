// Stand-in for Media3's AmrExtractor: AMR streams ("#!AMR").
package unnamed;

public class AmrExtractor extends FormatExtractor {
    public AmrExtractor() {
        super("#!AMR", 0, 1);
    }
}
