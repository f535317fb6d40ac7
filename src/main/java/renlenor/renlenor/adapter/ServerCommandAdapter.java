package renlenor.renlenor.adapter;

import renlenor.renlenor.ServerCommand;
import com.apollographql.apollo3.api.Adapter;

/**
 * Apollo Adapter bound to ServerCommand, converting that value to and from JSON.
 */
public final class ServerCommandAdapter implements Adapter<ServerCommand> {
}
