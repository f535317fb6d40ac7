package renlenor.renlenor.adapter;

import renlenor.renlenor.AddToLoginLogMutation;
import com.apollographql.apollo3.api.Adapter;

/**
 * Apollo Adapter bound to AddToLoginLogMutation, converting it to and from JSON.
 */
public final class AddToLoginLogMutationAdapter implements Adapter<AddToLoginLogMutation> {
}
