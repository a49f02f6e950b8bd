// Stand-in for Media3's LibraryResult: a page of media items for a browser, or an error code.
package unnamed;

import java.util.List;

public final class PageResults {
    public static final int RESULT_SUCCESS = 0;

    public final int resultCode;
    public final List value;
    public final LibraryParams params;

    private PageResults(int resultCode, List value, LibraryParams params) {
        this.resultCode = resultCode;
        this.value = value;
        this.params = params;
    }

    public static PageResults success(List items, LibraryParams params) {
        return new PageResults(RESULT_SUCCESS, items, params);
    }

    public static PageResults failure(int errorCode) {
        return new PageResults(errorCode, null, null);
    }
}
