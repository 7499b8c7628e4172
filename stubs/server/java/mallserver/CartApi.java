// Stand-in for the mall's server: the endpoints of the shopping cart.
package mallserver;

/**
 * Endpoints of the shopping cart (list, add, quantity, delete); to be filled in.
 */
public class CartApi {
    public static void register(Routes r) {
    }
}
