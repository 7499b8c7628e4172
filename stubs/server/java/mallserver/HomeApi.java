// Stand-in for the mall's server: the endpoints of the home and classify tabs.
package mallserver;

/**
 * Endpoints of the home tab (banner, category pager, recommended categories and goods, merchant
 * video, message badge) and the classify tab; to be filled in.
 */
public class HomeApi {
    public static void register(Routes r) {
    }
}
