// Stand-in for Amplify's AWSInterpretOperation: a(operation) is its posted start; no service is
// reached here, so it only marks the operation started.
package com.amplifyframework.predictions.aws.operation;

public class AWSInterpretOperation {
    public boolean started;

    public static void a(AWSInterpretOperation operation) {
        operation.started = true;
    }
}
