package com.dalvabex.xiaoshuidi.ui.activity;

/**
 * The base that the app's template screens name. BaseActivity holds the template (onCreate order,
 * TransitionMode, loading/empty/error views, skipActivity, wait dialog); this class only adds what
 * those screens use beyond it.
 */
public abstract class BaseAppCompatActivity extends BaseActivity {

    /**
     * Only FinanceActivity picks a colour; 0 means no tint.
     */
    @Override
    protected int getStatusBarTintColor() {
        return 0;
    }

    /**
     * Most screens animate their exit; a screen that returns false closes without it.
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    /**
     * Whether the screen is tied to the signed-in session. Only GuideActivity, shown before any
     * login, answers false; nothing else reads it.
     */
    protected boolean isBindLogoutServer() {
        return true;
    }

    protected void show(String msg) {
        showToast(msg);
    }
}
