// Stand-in for the photo picker's media-type objects under their R8 names (e.c.a = ImageOnly),
// handing on to ActivityResultContracts.PickVisualMedia.
package androidx.activity.result.contract;

public final class e {
    public static final class c {
        public static final ActivityResultContracts.PickVisualMedia.VisualMediaType a =
                ActivityResultContracts.PickVisualMedia.ImageOnly;
    }
}
