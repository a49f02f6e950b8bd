// Stand-in for AndroidX Activity's launcher of the CreateDocument and OpenDocument contracts:
// launch starts the system's create-document intent with the suggested file name, or the
// open-document intent with the MIME types, and the activity hands the result back through
// onActivityResult, which gives the chosen Uri (or null) to the callback.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

public final class DocumentLauncher implements ActivityResultLauncher {
    private final Activity activity;
    private final int requestCode;
    private final boolean create;
    private final String mimeType;
    private final Function1<Uri, ?> onResult;

    public DocumentLauncher(Activity activity, int requestCode, boolean create, String mimeType, Function1<Uri, ?> onResult) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.create = create;
        this.mimeType = mimeType;
        this.onResult = onResult;
    }

    @Override
    public void launch(Object input) {
        Intent intent = new Intent(create ? Intent.ACTION_CREATE_DOCUMENT : Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE);
        if (create) {
            intent.setType(mimeType).putExtra(Intent.EXTRA_TITLE, (String) input);
        } else {
            String[] types = input instanceof String[] ? (String[]) input : new String[] {mimeType};
            intent.setType(types.length == 1 ? types[0] : "*/*").putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** Returns whether the result was this launcher's. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode) {
            return false;
        }
        onResult.invoke(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
        return true;
    }
}
