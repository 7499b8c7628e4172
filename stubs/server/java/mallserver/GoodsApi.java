// Stand-in for the mall's server: the endpoints of goods details.
package mallserver;

/**
 * Endpoints of goods details (details, SKUs, comments, recommendations); to be filled in.
 */
public class GoodsApi {
    public static void register(Routes r) {
    }
}
