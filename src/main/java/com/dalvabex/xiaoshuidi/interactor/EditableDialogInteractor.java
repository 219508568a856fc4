package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

public interface EditableDialogInteractor extends BaseInteractor{
    /**
     * submitTask is a Bundle; the new floor value is passed separately as a String.
     */
    void updFloor(Bundle submitTask, String floor);
    String getContent();
    String getEtContent(Bundle bundle);
}
