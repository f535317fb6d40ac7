// Stand-in for Amplify's AppSync GraphQL operation: a(op) starts it (no AppSync here: it is only
// marked started).
package com.amplifyframework.api.aws;

public class MultiAuthAppSyncGraphQLOperation {
    public boolean started;

    public static void a(MultiAuthAppSyncGraphQLOperation op) {
        op.started = true;
    }
}
