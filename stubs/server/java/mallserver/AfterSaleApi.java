// Stand-in for the mall's server: the endpoints of after-sale.
package mallserver;

/**
 * Endpoints of after-sale (refund application, details, return express, revoke,
 * negotiation history, base settings); to be filled in.
 */
public class AfterSaleApi {
    public static void register(Routes r) {
    }
}
