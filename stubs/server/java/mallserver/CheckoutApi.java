// Stand-in for the mall's server: the endpoints of checkout and addresses.
package mallserver;

/**
 * Order confirmation, submit, payment, addresses and regions (issue 7); to be filled in.
 */
public class CheckoutApi {
    public static void register(Routes r) {
    }
}
