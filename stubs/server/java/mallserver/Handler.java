// Stand-in for the mall's server: the shape of an endpoint.
package mallserver;

/**
 * One endpoint. For POST the returned value (a Gson JsonElement or any object Gson can
 * serialise) becomes the reply's data; for GET it must be an object whose members go to the
 * top level of the reply next to code and msg. Throw ApiError for an error reply.
 */
public interface Handler {
    Object handle(Call call);
}
