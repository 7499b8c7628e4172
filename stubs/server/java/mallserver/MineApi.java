// Stand-in for the mall's server: the endpoints of the mine tab.
package mallserver;

/**
 * Endpoints of the mine tab (user centre, profile changes, addresses, points, messages, help,
 * about us); to be filled in.
 */
public class MineApi {
    public static void register(Routes r) {
    }
}
