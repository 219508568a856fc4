/*
 * About screen contract: initialization plus three navigation calls, each given a Bundle of
 * arguments.
 */
package com.dalvabex.xiaoshuidi.view;

import android.os.Bundle;

public interface IAboutUsView extends BaseView {

    void initialize();

    void skipProtocal(Bundle bundle);

    void skipStatement(Bundle bundle);

    void skipLog(Bundle bundle);

}
