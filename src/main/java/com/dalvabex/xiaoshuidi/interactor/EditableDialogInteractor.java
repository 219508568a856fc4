package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

public interface EditableDialogInteractor extends BaseInteractor{
    /**
     * The Bundle carries the floor; the new floor name is passed separately as a String.
     */
    void updFloor(Bundle bundle, String content);
    String getContent();
    String getEtContent(Bundle bundle);
}
