// Stand-in for com.baidu.ocr.sdk.exception.OCRError (Baidu OCR SDK; no registry serves it).
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public static final int SERVICE_NOT_AVAILABLE = 283501;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
