// Stand-in for com.baidu.ocr.ui.camera.CameraNativeHelper (Baidu OCR ui module; no registry serves it).
// Initialises the camera's native quality model; there is none here, so init reports error 10 (not loaded),
// which the app ignores.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        if (callback != null) {
            callback.onError(10, new UnsupportedOperationException("native model not available"));
        }
    }
}
