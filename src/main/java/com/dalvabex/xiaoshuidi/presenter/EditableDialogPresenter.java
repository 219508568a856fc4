package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

public interface EditableDialogPresenter extends BasePresenter {
    /**
     * Overloads BasePresenter's no-argument initialize; both must be implemented.
     */
    void initialize(Bundle b);

    void confirmClick(Bundle b, String s);
}
