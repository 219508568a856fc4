// Stand-in for com.baidu.ocr.sdk.OCR (Baidu OCR SDK; a vendor service no registry serves).
// Plain stand-in: no OCR service is reachable from this build. Token set-up answers with a token made
// on this machine; recognition answers onError (the app then asks the user to retry).
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.util.UUID;

public class OCR {
    private static OCR sInstance;
    private AccessToken accessToken;

    private OCR() {
    }

    public static synchronized OCR getInstance() {
        if (sInstance == null) {
            sInstance = new OCR();
        }
        return sInstance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        accessToken = new AccessToken(UUID.randomUUID().toString());
        listener.onResult(accessToken);
    }

    /** The licence text the camera's quality model is initialised with; none here. */
    public String getLicense() {
        return "";
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        listener.onError(new OCRError(OCRError.SERVICE_NOT_AVAILABLE, "OCR service is not available in this build"));
    }

    public void release() {
        accessToken = null;
    }
}
