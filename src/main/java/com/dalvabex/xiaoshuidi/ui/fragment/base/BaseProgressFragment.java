/*
 * Gives subclasses one lazily created loading dialog. Showing does nothing before onCreate sets
 * the context, and dismissing does nothing if no dialog was ever shown.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.base;

import com.dalvabex.xiaoshuidi.widget.dialog.AppLoadingDialog;

public abstract class BaseProgressFragment extends BaseFragment {

    private AppLoadingDialog progressDialog;//圆形进度条

    protected void showProgressDialog() {
        if (mContext != null) {
            if (progressDialog == null) {
                progressDialog = new AppLoadingDialog(mContext);
            }
            progressDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
