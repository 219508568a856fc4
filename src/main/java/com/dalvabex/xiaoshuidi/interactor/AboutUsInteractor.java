/*
 * Contract with three no-argument methods, each returning an android.os.Bundle.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

public interface AboutUsInteractor extends BaseInteractor
{
    Bundle getStatementBundle();

    Bundle getProtocalBundle();
    
    Bundle getLogBundle();
}
