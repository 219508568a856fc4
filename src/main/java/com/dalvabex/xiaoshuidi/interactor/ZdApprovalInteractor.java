/*
 * Declares a paged approval list keyed by int status and page plus a ref type string, and a
 * pass-or-refuse action taking an id and a status.
 */
package com.dalvabex.xiaoshuidi.interactor;

public interface ZdApprovalInteractor extends BaseInteractor {

        void getSpList(int appStatus,int page,String refType);

        void HtPassOrRefuse(int id,int status);

        /**
         * Same shape as TzApprovalInteractor.
         */
        void syncData(String result,String tag,String mode);
}
