// Stand-in for the mall's server: the endpoints of search.
package mallserver;

/**
 * Endpoints of search (results with paging, sorting and filters, filter lists, history); to be filled in.
 */
public class SearchApi {
    public static void register(Routes r) {
    }
}
