// Stand-in for the mall's server: the endpoints of after-sale.
package mallserver;

/**
 * After-sale (issue 9): refund application, the after-sale lists and details (reached through
 * OrderApi's paths), return express, revoke, negotiation history, the shop's base settings.
 */
public class AfterSaleApi {
    public static void register(Routes r) {
    }

    static Object list(Call call) {
        throw new ApiError(404, "接口不存在");
    }

    static Object detail(Call call) {
        throw new ApiError(404, "接口不存在");
    }
}
