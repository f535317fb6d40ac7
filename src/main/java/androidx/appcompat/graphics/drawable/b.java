package androidx.appcompat.graphics.drawable;

import androidx.camera.camera2.internal.X;

/** App helper that the release build moved under this library-looking name. */
public final class b {
    private b() {
    }

    /** Whether the logged-in member's type is the given one ("F" free, "P" paid). */
    public static boolean v(String memberType) {
        return X.s(memberType);
    }

    /** Opens the serializer's object for the descriptor's fields (firebase.perf.logging.b's serializer). */
    public static void r(aws.smithy.kotlin.runtime.serde.k.a descriptor, aws.smithy.kotlin.runtime.serde.json.k serializer) {
    }
}
