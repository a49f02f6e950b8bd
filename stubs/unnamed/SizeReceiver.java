// Stand-in for Media3's PlayerWrapper as the playlist tasks call it: replaceMediaItems and
// removeMediaItems over an index range.
package unnamed;

import java.util.List;

public interface SizeReceiver {
    void applySizeWithChildren(int fromIndex, int toIndex, List items);

    void applySize(int fromIndex, int toIndex);
}
