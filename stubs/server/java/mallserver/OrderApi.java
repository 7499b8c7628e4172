// Stand-in for the mall's server: the endpoints of the user's orders.
package mallserver;

/**
 * Order list, details, cancel, confirm receipt, express and review (issue 8). The after-sale
 * lists (type 6 / 7) and an after-sale request's details (isRefund=1) share the list and
 * details paths; AfterSaleApi answers those.
 */
public class OrderApi {
    public static void register(Routes r) {
        r.post("/shop/OrderList", call -> "6".equals(call.str("type")) || "7".equals(call.str("type"))
                ? AfterSaleApi.list(call) : list(call));
        r.post("/shop/OrderDetails", call -> "1".equals(call.str("isRefund"))
                ? AfterSaleApi.detail(call) : detail(call));
    }

    static Object list(Call call) {
        throw new ApiError(404, "接口不存在");
    }

    static Object detail(Call call) {
        throw new ApiError(404, "接口不存在");
    }
}
