package renlenor.renlenor.adapter;

import renlenor.renlenor.ServerRequest;
import com.apollographql.apollo3.api.Adapter;

/**
 * Apollo Adapter bound to ServerRequest, converting that value to and from JSON.
 */
public final class ServerRequestAdapter implements Adapter<ServerRequest> {
}
