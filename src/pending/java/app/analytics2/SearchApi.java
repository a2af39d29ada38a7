/*
 * Declares fetch and search calls that take a Continuation. It also offers a helper that applies a
 * default list before delegating to search.
 */
package app.analytics2;

import java.util.List;

import coroutines.Continuation;

public interface SearchApi {
    Object fetchAll(Continuation continuation);

    Object fetchById(String str, Continuation continuation);

    Object search(String str, List list, Continuation continuation);

    Object fetchByQuery(String str, Continuation continuation);

    Object fetchDefaults(Continuation continuation);

    public static abstract class SearchDefaults {
        /**
         * Throws UnsupportedOperationException for any non-null obj. When bit 2 of i is set, list
         * becomes null before searchApi.search runs: i = 2 or 3 drops the list, while i = 0 or 1
         * keeps it.
         */
        public static Object search$default(SearchApi searchApi, String str, List list, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: search");
            }
            if ((i & 2) != 0) {
                list = null;
            }
            return searchApi.search(str, list, continuation);
        }
    }
}
