/*
 * Shows an upgrade dialog built from a JSON string passed in the "VERSION_BEAN" intent extra,
 * whose "attributes" object supplies the version, download URL, update status and release notes.
 * The one action button keys off its own label text: "立即升级" starts a download to external storage
 * and "点击安装" launches the installer. The download callbacks rewrite that label and store the
 * downloaded File in view tag2, so the label and the tags are the state shared between onCreate,
 * the click listener and the installer. Before installing, the package name and signatures of the
 * archive are compared with those of the running app.
 */
package com.dalvabex.xiaoshuidi.mvcui.upgrand;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.utils.DownloadUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Scanner;

import org.json.JSONObject;

public class UpgrandActivity extends AppCompatActivity {

    private TextView text_upgrand;
    private ImageView img_dismiss;
    private ProgressBar progress_bar;
    private TextView text_des;
    /**
     * Set true only when update_status is 2; onKeyUp then consumes the back key so the dialog
     * cannot be left that way.
     */
    boolean interceptKeyup;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The upgrade branch chooses its action by exact label text, so these strings must
            // match the ones the download callbacks set; "正在下载..." matches no case, so taps during
            // a download do nothing.
            switch (v.getId()) {
                case R.id.img_dismiss:
                    finish();
                    break;
                case R.id.text_upgrand:
                    // On API 23+ without storage write permission, the permission is requested
                    // with code 257 and the click ends here; this listener does not resume the
                    // action, so another tap is needed once it is granted.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if(v.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                            ActivityCompat.requestPermissions(UpgrandActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 257);
                            return;
                        }
                    }
                    switch (text_upgrand.getText().toString()) {
                        case "点击安装":
                            installAPKFile();
                            break;
                        case "立即升级":
                            // tag1 is filled from download_url in onCreate; a null tag means no
                            // URL was stored.
                            if (v.getTag(R.id.tag1) == null) {
                                Toast.makeText(v.getContext(), "未检测到下载链接", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            useApkDownLoadFunction(v.getTag(R.id.tag1).toString());
                            break;
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the dialog-styled activity open when the user taps outside it.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_upgrand);
        text_des = (TextView) findViewById(R.id.text_des);
        // Lets long release notes scroll inside the fixed-size TextView.
        text_des.setMovementMethod(ScrollingMovementMethod.getInstance());
        text_upgrand = (TextView) findViewById(R.id.text_upgrand);
        img_dismiss = (ImageView) findViewById(R.id.img_dismiss);
        progress_bar = (ProgressBar) findViewById(R.id.progress);
        img_dismiss.setOnClickListener(clickListener);
        text_upgrand.setOnClickListener(clickListener);

        try {
            // String.valueOf turns a missing extra into "null", which is not a JSON object, so
            // parsing throws and the catch block closes the activity; a missing "attributes" fails
            // the same way at keys().
            JSONObject data = new JSONObject(String.valueOf(getIntent().getStringExtra("VERSION_BEAN")));
            JSONObject attributes = data.optJSONObject("attributes");
            LogUtil.log(attributes);
            for (Iterator<String> it = attributes.keys(); it.hasNext(); ) {
                String key = it.next();
                LogUtil.log(key, attributes.opt(key));
            }
            // getString throws when "version" is absent, so this field is required, unlike the
            // opt* fields below.
            String version = attributes.getString("version");
            // A version without dots gets one after every character and the trailing dot is
            // removed, e.g. "123" becomes "1.2.3." and then "1.2.3"; an empty version makes
            // deleteCharAt(-1) throw, which ends in the catch.
            if (!version.contains(".")) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < version.length(); i++) {
                    builder.append(version.charAt(i)).append(".");
                }
                builder.deleteCharAt(builder.length() - 1);
                version = builder.toString();
            }
            ((TextView) findViewById(R.id.text_title)).setText("【 V" + version + " 】" + "新版上线");

            final String download_url = attributes.optString("download_url");
            text_upgrand.setTag(R.id.tag1, download_url);
            // optInt yields 0 when the key is absent; only the value 2 hides the close icon and
            // blocks the back key.
            int update_status = attributes.optInt("update_status");
            if (update_status == 2) {
                interceptKeyup = true;
                img_dismiss.setVisibility(View.INVISIBLE);
            }
            String detailStr = attributes.optString("detail");

            ArrayList<String> strings = new ArrayList<>();
            // Splits the notes into lines, passes each through MyTextHelper.value, drops blank
            // results and re-adds "\n" so each kept line becomes its own paragraph for the spans
            // below.
            Scanner scanner = new Scanner(detailStr);
            LogUtil.log("--------------------------------------");

            while (scanner.hasNextLine()) {
                String s = MyTextHelper.value(scanner.nextLine());
                if (TextUtils.isEmpty(s)) {
                    continue;
                }
                strings.add(s.concat("\n"));
            }
            scanner.close();
            LogUtil.log(strings);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (String s : strings) {
                SpannableString string = new SpannableString(s);
                // Every kept string is non-empty because blanks were skipped and "\n" was
                // appended, so charAt(0) cannot fail.
                char c = s.charAt(0);
                LogUtil.log(c, "第一个byte", s.charAt(0));
                // A line starting with a digit gets a hanging indent as wide as "3.", so wrapped
                // text lines up after a number-and-dot prefix; any other line is drawn 1.1 times
                // larger and bold.
                if (c >= '0' && c <= '9') {
                    Xspan xspan = new Xspan((int) (text_des.getPaint().measureText("3.")));
                    string.setSpan(xspan, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.1f);
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    string.setSpan(sizeSpan, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    string.setSpan(styleSpan, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                builder.append(string);
            }
            text_des.setText(builder);
        } catch (Exception e) {
            LogUtil.log(e);
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && interceptKeyup) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * A LeadingMarginSpan that gives the first line of its paragraph no margin and every later
     * line `padding` pixels, which forms a hanging indent; it draws nothing in the margin.
     */
    private static class Xspan implements LeadingMarginSpan {

        private int padding;

        Xspan(int padding) {
            this.padding = padding;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            return first ? 0 : padding;
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {

        }
    }

    private void useApkDownLoadFunction(String download_url) {
        // Saves into the root of external storage. On success the File is stored in tag2 before
        // installAPKFile reads it; on failure the label goes back to "立即升级", so the next tap
        // retries the download.
        DownloadUtil.getInstance().download(download_url, Environment.getExternalStorageDirectory().getAbsolutePath(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                text_upgrand.setText("点击安装");
                text_upgrand.setTag(R.id.tag2, file);
                LogUtil.log("apk下载完毕，文件路径：" + file.getPath());
                installAPKFile();
            }

            @Override
            public void onDownloading(int progress) {
                progress_bar.setProgress(progress);
                text_upgrand.setText("正在下载...");
            }

            @Override
            public void onDownloadFailed() {
                text_upgrand.setText("立即升级");
                Toast.makeText(UpgrandActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 安装apk
     */
    private void installAPKFile() {
        // tag2 holds the File stored by the download callback; when one is present and fails the
        // check, the installer is not started.
        File saveFile = (File) text_upgrand.getTag(R.id.tag2);
        if (saveFile != null && !isSignedLikeThisApp(saveFile)) {
            Toast.makeText(this, "安装包校验失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(this, "com.dalvabex.xiaoshuidi.fileprovider", saveFile);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            installIntent.setDataAndType(Uri.fromFile(saveFile), "application/vnd.android.package-archive");
        }
        startActivity(installIntent);
    }

    /**
     * 校验安装包与当前应用的包名和签名是否一致
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        // Returns false when the archive cannot be parsed, carries no signatures or has another
        // package name. Otherwise Arrays.equals compares the signature arrays element by element
        // and in order with those of the installed app; a NameNotFoundException also yields false.
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
