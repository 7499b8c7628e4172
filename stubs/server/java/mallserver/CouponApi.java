// Stand-in for the mall's server: the endpoints of coupons.
package mallserver;

/**
 * Endpoints of coupons (goods coupons, taking a coupon, coupon centre, my coupons); to be filled in.
 */
public class CouponApi {
    public static void register(Routes r) {
    }
}
