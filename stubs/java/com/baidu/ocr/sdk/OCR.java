// Stand-in for com.baidu.ocr.sdk.OCR (Baidu OCR SDK; a vendor service no registry serves).
// Plain stand-in: no OCR service is reachable from this build. Token set-up answers with a token made
// on this machine. Recognition is fed the picture file: it must be a PNG picture; the card's printed
// fields are taken from the picture's text entries (PNG tEXt/iTXt chunks "name", "id_number") in place of
// reading them off the image. A file that is no PNG picture answers onError (the app asks to retry); a
// front side without the two fields answers a result without them (the app refuses it).
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OCR {
    public static final int IMAGE_NOT_READABLE = 216201;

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
        Map<String, String> fields;
        try {
            fields = pngText(params.getImageFile());
        } catch (IOException e) {
            listener.onError(new OCRError(IMAGE_NOT_READABLE, "image not readable: " + e.getMessage()));
            return;
        }
        listener.onResult(new IDCardResult(fields.get("id_number"), fields.get("name")));
    }

    /** The text entries of a PNG file (keyword → text); IOException when the file is no PNG. */
    private static Map<String, String> pngText(File file) throws IOException {
        Map<String, String> out = new HashMap<>();
        if (file == null) throw new IOException("no file");
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] sig = new byte[8];
            in.readFully(sig);
            if ((sig[0] & 0xff) != 0x89 || sig[1] != 'P' || sig[2] != 'N' || sig[3] != 'G') throw new IOException("not a PNG picture");
            while (true) {
                int len = in.readInt();
                byte[] type = new byte[4];
                in.readFully(type);
                byte[] data = new byte[len];
                in.readFully(data);
                in.readInt(); // crc
                String t = new String(type, StandardCharsets.US_ASCII);
                if (t.equals("IEND")) return out;
                if (t.equals("tEXt") || t.equals("iTXt")) {
                    int k = indexOf(data, 0);
                    if (k < 0) continue;
                    String key = new String(data, 0, k, StandardCharsets.ISO_8859_1);
                    if (t.equals("tEXt")) {
                        out.put(key, new String(data, k + 1, data.length - k - 1, StandardCharsets.ISO_8859_1));
                    } else if (data.length > k + 2 && data[k + 1] == 0) { // uncompressed iTXt
                        int lang = indexOf(data, k + 3);
                        int trans = lang < 0 ? -1 : indexOf(data, lang + 1);
                        if (trans >= 0) out.put(key, new String(data, trans + 1, data.length - trans - 1, StandardCharsets.UTF_8));
                    }
                }
            }
        }
    }

    private static int indexOf(byte[] data, int from) {
        for (int i = from; i < data.length; i++) if (data[i] == 0) return i;
        return -1;
    }

    public void release() {
        accessToken = null;
    }
}
