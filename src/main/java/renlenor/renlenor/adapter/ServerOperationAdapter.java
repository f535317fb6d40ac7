package renlenor.renlenor.adapter;

import renlenor.renlenor.ServerOperation;
import com.apollographql.apollo3.api.Adapter;

/**
 * Apollo Adapter bound to ServerOperation, converting that value to and from JSON.
 */
public final class ServerOperationAdapter implements Adapter<ServerOperation> {
}
