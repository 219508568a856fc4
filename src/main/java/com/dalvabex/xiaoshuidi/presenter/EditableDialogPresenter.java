/*
 * Declares initializing from a Bundle and confirming with that Bundle plus entered content.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

public interface EditableDialogPresenter extends BasePresenter {
    void initialize(Bundle bundle);

    void confirmClick(Bundle bundle, String content);
}
