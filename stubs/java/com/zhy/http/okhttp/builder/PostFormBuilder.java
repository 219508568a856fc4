// Stand-in for com.zhy.http.okhttp.builder.PostFormBuilder (okhttputils fork; no registry serves it).
// POST: params as a form body; with files, a multipart/form-data body.
package com.zhy.http.okhttp.builder;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder addFile(FileInput fileInput) {
        files.add(fileInput);
        return this;
    }

    @Override
    protected void fill(Request.Builder builder) {
        builder.url(url).post(files.isEmpty() ? formBody(params) : multipartBody());
    }

    private RequestBody multipartBody() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                body.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        for (FileInput input : files) {
            String type = URLConnection.guessContentTypeFromName(input.filename);
            if (type == null) {
                type = URLConnection.guessContentTypeFromName(input.file.getName());
            }
            if (type == null) {
                type = "application/octet-stream";
            }
            body.addFormDataPart(input.key, input.filename, RequestBody.create(MediaType.parse(type), input.file));
        }
        return body.build();
    }

    /**
     * Entries with a null key or value are dropped here, whereas the library hands every entry to
     * FormBody.Builder.add, which throws on a null name or value.
     */
    static RequestBody formBody(Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                form.add(e.getKey(), e.getValue());
            }
        }
        return form.build();
    }

    /** One file part: form field name, file name sent to the server, and the file to send. */
    public static class FileInput {
        public String key;
        public String filename;
        public File file;

        public FileInput(String name, String filename, File file) {
            this.key = name;
            this.filename = filename;
            this.file = file;
        }

        @Override
        public String toString() {
            return "FileInput{key='" + key + "', filename='" + filename + "', file=" + file + '}';
        }
    }
}
