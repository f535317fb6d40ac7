// Stand-in for androidx.activity.result.contract.ActivityResultContracts: starting an activity for its
// result, and the system photo picker (one item or several; the platform's ACTION_PICK_IMAGES).
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.PickVisualMediaRequest;

import java.util.ArrayList;
import java.util.List;

public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    public static final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {
        @Override
        public Intent createIntent(Context context, Intent input) {
            return input;
        }

        @Override
        public ActivityResult parseResult(int resultCode, Intent intent) {
            return new androidx.activity.result.a(resultCode, intent); // the R8-named form the merged callbacks cast to
        }
    }

    public static class PickVisualMedia extends ActivityResultContract<PickVisualMediaRequest, Uri> {
        /** What the picker shows. */
        public interface VisualMediaType {
        }

        public static final class ImageOnlyType implements VisualMediaType {
        }

        public static final class ImageAndVideoType implements VisualMediaType {
        }

        public static final VisualMediaType ImageOnly = new ImageOnlyType();
        public static final VisualMediaType ImageAndVideo = new ImageAndVideoType();

        static Intent pickIntent(PickVisualMediaRequest input) {
            // The intent is always ACTION_PICK_IMAGES here, whereas the library falls back to
            // other pickers when the photo picker is unavailable.
            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            if (input.getMediaType() instanceof ImageOnlyType) {
                intent.setType("image/*");
            }
            return intent;
        }

        @Override
        public Intent createIntent(Context context, PickVisualMediaRequest input) {
            return pickIntent(input);
        }

        @Override
        public Uri parseResult(int resultCode, Intent intent) {
            return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
        }
    }

    public static class PickMultipleVisualMedia extends ActivityResultContract<PickVisualMediaRequest, List<Uri>> {
        private final int maxItems;

        /**
         * There is no check here; the library requires maxItems to be above one.
         */
        public PickMultipleVisualMedia(int maxItems) {
            this.maxItems = maxItems;
        }

        public PickMultipleVisualMedia() {
            this(MediaStore.getPickImagesMaxLimit());
        }

        @Override
        public Intent createIntent(Context context, PickVisualMediaRequest input) {
            return PickVisualMedia.pickIntent(input).putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxItems);
        }

        @Override
        public List<Uri> parseResult(int resultCode, Intent intent) {
            List<Uri> uris = new ArrayList<>();
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return uris;
            }
            // Clip data takes the place of the single data URI here, whereas the library merges
            // both and drops duplicates.
            if (intent.getClipData() != null) {
                for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                    uris.add(intent.getClipData().getItemAt(i).getUri());
                }
            } else if (intent.getData() != null) {
                uris.add(intent.getData());
            }
            return uris;
        }
    }
}
