package com.dalvabex.xiaoshuidi.interactor;

public interface ZdApprovalInteractor extends BaseInteractor {

        void getSpList(int type,int index,String searchKey);

        void HtPassOrRefuse(int id,int type);

        /**
         * Same shape as TzApprovalInteractor, but syncData identifies the item by msg_id.
         */
        void syncData(String type,String msg_id,String user_id);
}
