// Stand-in for a persistent list's builder: a mutable list that builds a new persistent list.
package unnamed;

import java.util.List;

public interface ListBuilder extends List {
    ImmutableListBase build();
}
