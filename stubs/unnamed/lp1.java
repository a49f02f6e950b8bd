// Stand-in for Media3's Loader.Loadable: c loads, j cancels.
package unnamed;

import java.io.IOException;

public interface lp1 {
    void j();

    void c() throws IOException;
}
