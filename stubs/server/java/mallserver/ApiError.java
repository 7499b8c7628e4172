// Stand-in for the mall's server: an error reply.
package mallserver;

/**
 * Thrown by a handler (or the core) to answer {"code":code,"msg":msg,"data":null}.
 */
public class ApiError extends RuntimeException {
    final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
