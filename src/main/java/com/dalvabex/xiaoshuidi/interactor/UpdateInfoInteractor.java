/*
 * Declares deriving a title string from a Bundle.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

public interface UpdateInfoInteractor extends BaseInteractor {

    String getTitle(Bundle bundle);

}
