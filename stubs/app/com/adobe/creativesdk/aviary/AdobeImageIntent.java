package com.adobe.creativesdk.aviary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Stand-in for the external image editor's intent builder: it builds the intent that carries the
 * picture and the file the editor is to write. No editor is installed here to answer it.
 */
public class AdobeImageIntent {

    public static final String ACTION_EDIT = "com.adobe.creativesdk.aviary.EDIT";
    public static final String EXTRA_OUTPUT = "output";

    public static class Builder {
        private final Intent intent = new Intent(ACTION_EDIT);

        public Builder(Context context) {
        }

        public Builder setData(Uri uri) {
            intent.setData(uri);
            return this;
        }

        public Builder withOutput(File file) {
            intent.putExtra(EXTRA_OUTPUT, Uri.fromFile(file));
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
