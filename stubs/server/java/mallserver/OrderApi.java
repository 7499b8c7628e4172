// Stand-in for the mall's server: the endpoints of checkout and orders.
package mallserver;

/**
 * Endpoints of checkout and orders (confirm, submit, pay, list, details, cancel, receipt,
 * express, review); to be filled in.
 */
public class OrderApi {
    public static void register(Routes r) {
    }
}
