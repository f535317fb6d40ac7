// Stand-in for a CameraX camera2 internal class under its R8 name P: only the nested types and
// fields the app's merged classes name (Util.Helpers reads h.h, Util.SharedHelpers reads g.g,
// CallbackDispatcher's X implements f.a and calls b).
package androidx.camera.camera2.internal;

public final class P {
    /** A capture-result holder; h is the value it holds. */
    public static final class h {
        public Object h;
    }

    /** A posted completion (d): i is the completer it finishes with c(). */
    public static final class d {
        public final e i;

        public d(e i) {
            this.i = i;
        }
    }

    /** A completer: c() completes it. */
    public interface e {
        void c();
    }

    /** The single shared instance is g.g. */
    public static final class g {
        public static final g g = new g();
    }

    /** A capture-result check (f.a): a(result) tells whether the result passes. */
    public static final class f {
        public interface a {
            boolean a(android.hardware.camera2.TotalCaptureResult result);
        }
    }

    /**
     * Whether auto-exposure and auto-white-balance have settled in the result (AE converged or
     * needing flash, or off when torchAsFlash is false and no AE state is given).
     */
    public static boolean b(android.hardware.camera2.TotalCaptureResult result, boolean torchAsFlash) {
        if (result == null) {
            return false;
        }
        Integer ae = result.get(android.hardware.camera2.CaptureResult.CONTROL_AE_STATE);
        Integer awb = result.get(android.hardware.camera2.CaptureResult.CONTROL_AWB_STATE);
        boolean aeDone = ae == null ? !torchAsFlash
                : ae == android.hardware.camera2.CaptureResult.CONTROL_AE_STATE_CONVERGED
                || ae == android.hardware.camera2.CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED;
        boolean awbDone = awb == null || awb == android.hardware.camera2.CaptureResult.CONTROL_AWB_STATE_CONVERGED;
        return aeDone && awbDone;
    }
}
