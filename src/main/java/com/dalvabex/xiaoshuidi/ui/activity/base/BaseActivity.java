package com.dalvabex.xiaoshuidi.ui.activity.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.adapter.ServiceDetailPhotoAdapter;
import com.dalvabex.xiaoshuidi.widget.dialog.AppLoadingDialog;
import com.dalvabex.xiaoshuidi.widget.dialog.PictureViewPagerDialog;

/**
 * Root of the app's activities (support AppCompatActivity): ui.activity.BaseActivity, the title,
 * list, fee, upload and IoT bases here, EasyActivity and the screens that extend it directly.
 * It keeps the context, the toast and the progress dialog, the picture viewer, and the room and
 * contract extras that screens are started with.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    /**
     * Read from the starting intent in onCreate, before the subclass's own setup. A missing extra
     * leaves 0 or null.
     */
    protected int contractId;
    protected int contractType;
    protected int roomId;
    protected String roomName;
    protected int apartmentId;
    protected String apartmentName;
    /**
     * The roommate a surrender is for; the surrender screens set it themselves (extra or reply).
     */
    protected int roommateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Intent intent = getIntent();
        contractId = intent.getIntExtra("contract_id", 0);
        contractType = intent.getIntExtra("contract_type", 0);
        roomId = intent.getIntExtra("room_id", 0);
        roomName = intent.getStringExtra("ROOM_NAME");
        apartmentId = intent.getIntExtra("APARTMENT_ID", 0);
        apartmentName = intent.getStringExtra("apartment_name");
    }

    /**
     * One static toast serves every activity, so a new message replaces the one showing instead of
     * queuing. It is built from the application context and may be called from any thread.
     */
    private static Toast mToast;

    protected void showToast(final CharSequence text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    mToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
                } else {
                    mToast.setDuration(Toast.LENGTH_SHORT);
                    mToast.setText(text);
                }
                mToast.show();
            }
        });
    }

    private AppLoadingDialog progressDialog;//圆形进度条

    /**
     * The dialog is created once and reused.
     */
    protected void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new AppLoadingDialog(mContext);
        }
        progressDialog.show();
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /*
     * 图片浏览
     */
    protected PictureViewPagerDialog mPictureViewPagerDialog;

    protected void showDialogPictureViewPager(ServiceDetailPhotoAdapter adapter) {
        showDialogPictureViewPager(adapter, 0);
    }

    /**
     * The viewer is built once from the adapter's non-empty pictures; later uploads reach it
     * through resetListData. position is the tapped picture, so the viewer opens on it.
     */
    protected void showDialogPictureViewPager(ServiceDetailPhotoAdapter adapter, int position) {
        if (mPictureViewPagerDialog == null) {
            mPictureViewPagerDialog = new PictureViewPagerDialog(mContext, adapter.getNotEmptyPictures());
        }
        mPictureViewPagerDialog.show(position);
    }

    /**
     * True when every permission is already granted (ContextCompat, so it also holds below API 23).
     */
    protected boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when every result handed to onRequestPermissionsResult is a grant.
     */
    protected boolean checkGrantResultsAllGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tells the user that function needs a permission that was refused, and offers the app's
     * settings page, where it can be granted.
     */
    protected void showPermissionDialog(String function) {
        new AlertDialog.Builder(this)
                .setTitle("权限不足")
                .setMessage(function + "需要相应的权限，请在设置中打开")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .show();
    }
}
