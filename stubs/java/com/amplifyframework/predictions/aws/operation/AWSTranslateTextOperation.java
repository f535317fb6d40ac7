// Stand-in for Amplify Predictions' translate operation: a(op) starts it (no service here: it is only
// marked started).
package com.amplifyframework.predictions.aws.operation;

public class AWSTranslateTextOperation {
    public boolean started;

    public static void a(AWSTranslateTextOperation op) {
        op.started = true;
    }
}
