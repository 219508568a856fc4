/*
 * Backs the contract detail screen for tenant ("roomcontracts") and owner ("housecontracts")
 * contracts. It fetches, updates and deletes a contract through RequestUtil with a token
 * Authorization header, and derives labels, color resource ids and visibilities from the parsed
 * ContractDetail. getContractDetail parses the fetch result and caches it in mContractDetail,
 * which the delete call, several bundle builders and the owner/tenant checks read later, so it
 * must run first. Pictures live in maps of index to Picture where id -1 marks a local file not yet
 * uploaded: upload methods send those files, add*Pic stores the server id and url under the
 * returned index, and the serializers join the uploaded ids. Extra form fields returned by
 * sub-screens through Intents are held in three maps that uploadContract merges into its PUT
 * request.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.config.imp.ApiDecentralConfig;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.ContractDetailInteractor;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.ContractDetail;
import com.dalvabex.xiaoshuidi.model.MapModel;
import com.dalvabex.xiaoshuidi.presenter.ContractDetailPresenter;
import com.dalvabex.xiaoshuidi.utils.DataMapUtil;
import com.dalvabex.xiaoshuidi.utils.DataUtil;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.RegexUtil;
import com.jason.mylibrary.utils.StringUtils;
import com.jason.mylibrary.utils.T;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ContractDetailInteractorImp extends BaseInteractorImp implements ContractDetailInteractor {

    private Context mContext;

    /**
     * Receives every RequestUtil callback made here, plus the loading and picture calls.
     */
    private ContractDetailPresenter mPresenter;

    /**
     * Null until setPayMethodMap runs; uploadContract merges it only when non-null.
     */
    private Map<String, String> mPayMethodMap;

    /**
     * Written both by getBlockContracts(List) and by setBlockContractMap(Intent), so whichever ran
     * last is what uploadContract sends.
     */
    private Map<String, String> mBlockContractMap;

    private Map<String, String> mIncidentalMap;

    /**
     * Set only by getContractDetail; read by delContract, the bundle builders, the rent prompts
     * and isOwner/isTenant, which see null before the first parse.
     */
    private ContractDetail mContractDetail;

    public ContractDetailInteractorImp(Context context, ContractDetailPresenter contractDetailPresenter) {
        this.mContext = context;
        this.mPresenter = contractDetailPresenter;
    }

    @Override
    public void getContract(Bundle data) {

        // The bundle must carry a serialized Contract under "contract"; its attributes give both
        // the endpoint choice and the id appended as the last path segment.
        Contract contract = (Contract) data.getSerializable("contract");

        HashMap<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        // Same "token " prefix format is built again in uploadContract and delContract.
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));

        // Any type other than "roomcontracts" goes to the house contract endpoint.
        if (contract.getAttributes().getType().equals("roomcontracts")) {
            RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlRoomContractDetail() + "/" + contract.getAttributes().getId(), "contract_detail", "", RequestUtil.mShowError, "", mPresenter);
        } else {
            RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlHouseContractDetail() + "/" + contract.getAttributes().getId(), "contract_detail", "", RequestUtil.mShowError, "", mPresenter);
        }
    }

    @Override
    public String getAdvanceDay(ContractDetail contractDetail) {
        // Builds "<pay mode>/<n>号" for fixed-date payment or "<pay mode>/<n>天" otherwise; for
        // example rent_pay_way "fixed" with fixed_pay_date 5 gives payModeMap("fixed") + "/5号".
        StringBuffer str = new StringBuffer();
        if (contractDetail.getAttributes().getRent_pay_way() != null) {
            str.append(DataMapUtil.payModeMap(contractDetail.getAttributes().getRent_pay_way()));
            str.append("/");
        }

        // A null pay way skips the prefix and falls to the advance-days branch, giving just
        // "<advanced_days>天".
        if (contractDetail.getAttributes().getRent_pay_way() != null
                && contractDetail.getAttributes().getRent_pay_way().equals("fixed")) {
            str.append(contractDetail.getAttributes().getFixed_pay_date());
            str.append("号");
        } else {
            str.append(contractDetail.getAttributes().getAdvanced_days());
            str.append("天");
        }
        return str.toString();
    }

    @Override
    public String getPayMode(ContractDetail contractDetail) {
        StringBuffer str = new StringBuffer();
        // Appending "" turns pay_method_f into the String key that payCycleMap expects.
        str.append(DataMapUtil.payCycleMap(contractDetail.getAttributes().getPay_method_f() + ""));
        return str.toString();
    }

    @Override
    public String getRentMoney(ContractDetail contractDetail) {
        StringBuffer str = new StringBuffer();
        str.append(contractDetail.getAttributes().getMonth_rental());
        return str.toString();
    }

    @Override
    public String getDepositMoney(ContractDetail contractDetail) {
        StringBuffer str = new StringBuffer();
        str.append(contractDetail.getAttributes().getDeposit());
        return str.toString();
    }

    @Override
    public String getStatus(ContractDetail contractDetail) {
        // Values 0 to 3 pick a label; any other value keeps the initial label, the same one as 0.
        int show_status = contractDetail.getAttributes().getShow_status();
        String status = "待处理";
        switch (show_status) {
            case 0:
                status = "待处理";
                break;
            case 1:
                status = "已到期";
                break;
            case 2:
                status = "已退租";
                break;
            case 3:
                status = "应处理";
                break;
        }
        return status;
    }

    @Override
    public int getStatusColor(ContractDetail contractDetail) {
        int show_status = contractDetail.getAttributes().getShow_status();
        // Returns a color resource id, not a resolved color, so callers must resolve it through
        // resources.
        int color = R.color.c_42B377;
        switch (show_status) {
            case 0:
                color = R.color.c_42B377;
                break;
            case 1:
                color = R.color.c_FF5153;
                break;
            case 2:
                color = R.color.c_CCCCCC;
                break;
            case 3:
                color = R.color.orange_FFAE52;
                break;
        }
        return color;
    }

    @Override
    public int getSuspendInfoBgColor(ContractDetail contractDetail) {
        // Only 1 and 2 change the background; 0, 3 and any other value keep the first color.
        int show_status = contractDetail.getAttributes().getShow_status();
        int color = R.color.c_EEF9F3;
        switch (show_status) {
            case 1:
                color = R.color.c_FFEEEE;
                break;
            case 2:
                color = R.color.c_CCCCCC;
                break;
        }
        return color;
    }

    @Override
    public String getSuspendStatus(ContractDetail contractDetail) {
        // Same status-to-label table as getStatus.
        int show_status = contractDetail.getAttributes().getShow_status();
        String status = "待处理";
        switch (show_status) {
            case 0:
                status = "待处理";
                break;
            case 1:
                status = "已到期";
                break;
            case 2:
                status = "已退租";
                break;
            case 3:
                status = "应处理";
                break;
        }
        return status;
    }

    @Override
    public int getSuspendStatusColor(ContractDetail contractDetail) {
        int show_status = contractDetail.getAttributes().getShow_status();
        int color = R.color.c_42B377;
        switch (show_status) {
            case 0:
                color = R.color.c_42B377;
                break;
            case 1:
                color = R.color.c_FF5153;
                break;
            case 2:
                color = R.color.c_CCCCCC;
                break;
            case 3:
                color = R.color.orange_FFAE52;
                break;
        }
        return color;
    }

    @Override
    public String getInfo(ContractDetail contractDetail) {
        String info = "";
        // A switch on a null String throws NullPointerException, so the type must be set; unknown
        // types return "".
        switch (contractDetail.getType()) {
            case "roomcontracts":
                // Location and room name are joined with no separator.
                info = contractDetail.getAttributes().getLocation() + contractDetail.getAttributes().getRoom_name();
                break;
            case "housecontracts":
                info = contractDetail.getAttributes().getLocation();
                break;
        }
        return info;
    }

    @Override
    public String getSuspendInfo(ContractDetail contractDetail) {
        String info = "";
        // Both contract types give just the location here, unlike getInfo.
        switch (contractDetail.getType()) {
            case "roomcontracts":
                info = contractDetail.getAttributes().getLocation();
                break;
            case "housecontracts":
                info = contractDetail.getAttributes().getLocation();
                break;
        }
        return info;
    }

    @Override
    public String getUserName(ContractDetail contractDetail) {
        // Returns the tenant-name label for room contracts and the owner-name label for house
        // contracts, "" otherwise.
        String tenantName = "";
        switch (contractDetail.getType()) {
            case "roomcontracts":
                tenantName = "租客姓名：";
                break;
            case "housecontracts":
                tenantName = "业主姓名：";
                break;
        }
        return tenantName;
    }

    @Override
    public String getUserInfo(ContractDetail contractDetail) {
        String tenantInfo = "";
        switch (contractDetail.getType()) {
            case "roomcontracts":
                tenantInfo = "租客信息";
                break;
            case "housecontracts":
                tenantInfo = "业主信息";
                break;
        }
        return tenantInfo;
    }

    @Override
    public Drawable getUserDrawable(ContractDetail contractDetail) {
        // Stays null for any type other than the two handled.
        Drawable drawable = null;
        switch (contractDetail.getType()) {
            case "roomcontracts":
                drawable = mContext.getResources().getDrawable(R.drawable.rectangleyellow);
                // A Drawable's bounds are empty until set, so without this it would draw nothing
                // where the caller does not size it.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
                break;
            case "housecontracts":
                drawable = mContext.getResources().getDrawable(R.drawable.rectangleblue);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
                break;
        }
        return drawable;
    }

    @Override
    public String getTitle(ContractDetail contractDetail) {
        String title = "";
        switch (contractDetail.getType()) {
            case "roomcontracts":
                title = "租客合同详情";
                break;
            case "housecontracts":
                title = "业主合同详情";
                break;
        }
        return title;
    }

    @Override
    public String getBlockContracts(List<ContractDetail.AttributesBean.SegmentInfoListBean> list) {
        // An empty list returns "无" early and leaves any earlier mBlockContractMap unchanged.
        if (list.isEmpty()) {
            return "无";
        }

        StringBuffer start_time = new StringBuffer();
        StringBuffer end_time = new StringBuffer();
        StringBuffer month_rental = new StringBuffer();
        // Each segment adds one comma-terminated entry to three parallel lists, with dots in the
        // times turned into hyphens; two segments with rents 1000 and 1200 give month_rental
        // "1000,1200" after the trim below.
        for (ContractDetail.AttributesBean.SegmentInfoListBean b : list) {
            start_time.append(b.getStart_time().replace(".", "-"));
            start_time.append(",");
            end_time.append(b.getEnd_time().replace(".", "-"));
            end_time.append(",");
            month_rental.append(b.getMonth_rental());
            month_rental.append(",");
        }
        // Drops the trailing comma from each list so the values are plain comma-separated.
        if (!StringUtils.isEmpty(start_time.toString())) {
            start_time.deleteCharAt(start_time.length() - 1);
        }
        if (!StringUtils.isEmpty(end_time.toString())) {
            end_time.deleteCharAt(end_time.length() - 1);
        }
        if (!StringUtils.isEmpty(month_rental.toString())) {
            month_rental.deleteCharAt(month_rental.length() - 1);
        }

        // These keys match request params in uploadContract, where putAll lets this month_rental
        // replace the rental argument.
        mBlockContractMap = new HashMap();
        mBlockContractMap.put("start_time", start_time.toString());
        mBlockContractMap.put("end_time", end_time.toString());
        mBlockContractMap.put("month_rental", month_rental.toString());

        return "有";
    }

    @Override
    public void setIdcardPic(String pic) {
        if (TextUtils.isEmpty(pic)) {
            return;
        }

        // Parses "id,url;id,url" pairs, the same format getPic writes; "12,a;15,b" yields Pictures
        // (12,"a") and (15,"b"), while empty pieces from a trailing ";" are skipped.
        String[] pics = pic.split(";");
        for (String p : pics) {
            if (TextUtils.isEmpty(p)) {
                continue;
            }
            // Each non-empty piece must have an integer before the first comma and a second part,
            // or parseInt or the index lookup throws.
            String[] picChild = p.split(",");
            mPresenter.setIdcardPic(new ImageHorizontalScrollView.Picture(Integer.parseInt(picChild[0]),
                    picChild[1]), false);
        }
    }

    @Override
    public void setContractPic(String pic) {
        if (TextUtils.isEmpty(pic)) {
            return;
        }

        String[] pics = pic.split(";");
        for (String p : pics) {
            if (TextUtils.isEmpty(p)) {
                continue;
            }
            String[] picChild = p.split(",");
            mPresenter.setContractPic(new ImageHorizontalScrollView.Picture(Integer.parseInt(picChild[0]),
                    picChild[1]), false);
        }
    }

    @Override
    public void updName(String content, ContractDetail contractDetail) {
        // Writes the customer field whatever the contract type; getContractBundle is where owner
        // fields are chosen by type.
        contractDetail.getAttributes().setCustomer_name(content);
    }

    @Override
    public void updTel(String content, ContractDetail contractDetail) {
        contractDetail.getAttributes().setCustomer_phone(content);
    }

    @Override
    public void updIdcard(String content, ContractDetail contractDetail) {
        contractDetail.getAttributes().setCustomer_id_number(content);
    }

    @Override
    public void updRemarks(String content, ContractDetail contractDetail) {
        contractDetail.getAttributes().setComments(content);
    }

    @Override
    public void batchUpdIdcardPic(Map<Integer, ImageHorizontalScrollView.Picture> picMap, ContractDetail contractDetail) {
        // Only entries with id -1 are sent, since any other id is already on the server; this
        // overload passes no index.
        for (Map.Entry<Integer, ImageHorizontalScrollView.Picture> picture : picMap.entrySet()) {
            if (picture.getValue().getId() != -1) {
                continue;
            }

            HashMap<String, String> params = new HashMap<>();
            PostFormBuilder.FileInput file = new PostFormBuilder.FileInput(
                    "Filedata", "commonName",
                    new File(picture.getValue().getUrl())
            );
            RequestUtil.uploadPicture(mContext, "upload_idcard_picture", params, MyApp.SApiconfig.getUrlUploadPicture(), file, mPresenter);
        }
    }

    @Override
    public void batchUpdContractPic(Map<Integer, ImageHorizontalScrollView.Picture> picMap, ContractDetail contractDetail) {
        for (Map.Entry<Integer, ImageHorizontalScrollView.Picture> picture : picMap.entrySet()) {
            if (picture.getValue().getId() != -1) {
                continue;
            }

            HashMap<String, String> params = new HashMap<>();
            PostFormBuilder.FileInput file = new PostFormBuilder.FileInput(
                    "Filedata", "commonName",
                    new File(picture.getValue().getUrl())
            );
            RequestUtil.uploadPicture(mContext, "upload_contract_picture", params, MyApp.SApiconfig.getUrlUploadPicture(), file, mPresenter);
        }
    }

    @Override
    public void addIdcardPic(Map<Integer, ImageHorizontalScrollView.Picture> picMap, Object uploadResult) {
        // The result is read as "<json>~<index>": the JSON gives id and url, and the index decides
        // which map key the uploaded Picture replaces.
        String[] data = uploadResult.toString().split("~");
        JSONObject jsonObjectLevel3 = JsonUtil.getJSONObject(data[0]);
        String url = JsonUtil.getString(jsonObjectLevel3, "url");
        int id = JsonUtil.getInt(jsonObjectLevel3, "id");
        picMap.put(Integer.parseInt(data[1]), new ImageHorizontalScrollView.Picture(id, url));
    }

    @Override
    public void addContractPic(Map<Integer, ImageHorizontalScrollView.Picture> picMap, Object uploadResult) {
        String[] data = uploadResult.toString().split("~");
        JSONObject jsonObjectLevel3 = JsonUtil.getJSONObject(data[0]);
        String url = JsonUtil.getString(jsonObjectLevel3, "url");
        int id = JsonUtil.getInt(jsonObjectLevel3, "id");
        picMap.put(Integer.parseInt(data[1]), new ImageHorizontalScrollView.Picture(id, url));
    }

    @Override
    public void uploadIdcardPic(int index, ImageHorizontalScrollView.Picture picture) {
        // A null picture or empty path sends nothing.
        if (picture == null || TextUtils.isEmpty(picture.getUrl())) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        PostFormBuilder.FileInput file = new PostFormBuilder.FileInput(
                "Filedata", "commonName",
                new File(picture.getUrl())
        );
        // This overload carries the index, matching the index that addIdcardPic reads after "~" in
        // the upload result.
        RequestUtil.uploadPicture(mContext, "upload_idcard_picture", params, MyApp.SApiconfig.getUrlUploadPicture(), file, index, mPresenter);
    }

    @Override
    public void uploadContractPic(int index, ImageHorizontalScrollView.Picture picture) {
        if (picture == null || TextUtils.isEmpty(picture.getUrl())) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        PostFormBuilder.FileInput file = new PostFormBuilder.FileInput(
                "Filedata", "commonName",
                new File(picture.getUrl())
        );
        RequestUtil.uploadPicture(mContext, "upload_contract_picture", params, MyApp.SApiconfig.getUrlUploadPicture(), file, index, mPresenter);
    }

    @Override
    public void updIdcardPic(Map<Integer, ImageHorizontalScrollView.Picture> picMap, ContractDetail contractDetail) {
        // Joins uploaded ids as "12,15," keeping the trailing comma, in the map's iteration order;
        // entries still at -1 are left out.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<Integer, ImageHorizontalScrollView.Picture> picture : picMap.entrySet()) {
            if (picture.getValue().getId() == -1) {
                continue;
            }
            sb.append(picture.getValue().getId());
            sb.append(",");
        }
        contractDetail.getAttributes().setCustomer_id_pictures(sb.toString());
    }

    @Override
    public void updContractPic(Map<Integer, ImageHorizontalScrollView.Picture> picMap, ContractDetail contractDetail) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<Integer, ImageHorizontalScrollView.Picture> picture : picMap.entrySet()) {
            if (picture.getValue().getId() == -1) {
                continue;
            }
            sb.append(picture.getValue().getId());
            sb.append(",");
        }
        contractDetail.getAttributes().setPictures(sb.toString());
    }

    @Override
    public String getName(ContractDetail contractDetail) {
        String name = "";
        switch (contractDetail.getType()) {
            case "roomcontracts":
                name = contractDetail.getAttributes().getCustomer_name();
                break;
            case "housecontracts":
                name = contractDetail.getAttributes().getOwner_name();
                break;
        }
        return name;
    }

    @Override
    public String getTel(ContractDetail contractDetail) {
        String tel = "";
        switch (contractDetail.getType()) {
            case "roomcontracts":
                tel = contractDetail.getAttributes().getCustomer_phone();
                break;
            case "housecontracts":
                tel = contractDetail.getAttributes().getOwner_phone();
                break;
        }
        return tel;
    }

    @Override
    public String getIdcard(ContractDetail contractDetail) {
        String idcard = "";
        switch (contractDetail.getType()) {
            case "roomcontracts":
                idcard = contractDetail.getAttributes().getCustomer_id_number();
                break;
            case "housecontracts":
                idcard = contractDetail.getAttributes().getOwner_id_number();
                break;
        }
        return idcard;
    }

    @Override
    public int getStatusVisible(Bundle data) {
        // The Bundle variants key off the list Contract's integer status: 2 hides the view,
        // anything else shows it.
        Contract contract = (Contract) data.getSerializable("contract");
        return contract.getAttributes().getStatus() == 2 ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getSuspendInfoVisible(Bundle data) {
        Contract contract = (Contract) data.getSerializable("contract");
        return contract.getAttributes().getStatus() == 2 ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getFunctionVisible(Bundle data) {
        Contract contract = (Contract) data.getSerializable("contract");
        return contract.getAttributes().getStatus() == 2 ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getTvTwoVisible(Bundle data) {
        Contract contract = (Contract) data.getSerializable("contract");
        return contract.getAttributes().getStatus() == 2 ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getInfoVisible(Bundle data) {
        Contract contract = (Contract) data.getSerializable("contract");
        // Inverse of the others, and uses INVISIBLE so the view keeps its layout space when
        // hidden.
        return contract.getAttributes().getStatus() == 2 ? View.VISIBLE : View.INVISIBLE;
    }

    @Override
    public Bundle getContractBundle(String name, String tel, String idcard, String remarks, Map<Integer, ImageHorizontalScrollView.Picture> idcardPicMap, Map<Integer, ImageHorizontalScrollView.Picture> contractPicMap, ContractDetail contractDetail, Contract contract) {
        // Returns null rather than a bundle when there is no detail or type.
        if (contractDetail == null || contractDetail.getType() == null) {
            return null;
        }
        // Any non-room type, not just "housecontracts", writes the owner fields.
        switch (contractDetail.getType()) {
            case "roomcontracts":
                contractDetail.getAttributes().setCustomer_name(name);
                contractDetail.getAttributes().setCustomer_phone(tel);
                contractDetail.getAttributes().setCustomer_id_number(idcard);
                // getPic writes "id,url;id,url", the format setIdcardPic parses back on the next
                // screen.
                contractDetail.getAttributes().setCustomer_id_pictures(getPic(idcardPicMap));
                break;
            default:
                contractDetail.getAttributes().setOwner_name(name);
                contractDetail.getAttributes().setOwner_phone(tel);
                contractDetail.getAttributes().setOwner_id_number(idcard);
                contractDetail.getAttributes().setOwner_id_pictures(getPic(idcardPicMap));
                break;
        }
        contractDetail.getAttributes().setPictures(getPic(contractPicMap));
        contractDetail.getAttributes().setComments(remarks);

        // Both the edited detail and the original list Contract travel under their own keys.
        Bundle data = new Bundle();
        data.putSerializable("contract_detail", contractDetail);
        data.putSerializable("contract", contract);
        return data;
    }

    @Override
    public int getSuspendInfoVisible(ContractDetail contractDetail) {
        // The ContractDetail variants key off the string status instead: "active" shows the view,
        // any other value hides it; the status must be non-null.
        return contractDetail.getAttributes().getStatus().equals("active") ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getFunctionVisible(ContractDetail contractDetail) {
        return contractDetail.getAttributes().getStatus().equals("active") ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getInfoVisible(ContractDetail contractDetail) {
        // Inverse of the other ContractDetail variants, again with INVISIBLE so layout space is
        // kept.
        return contractDetail.getAttributes().getStatus().equals("active") ? View.INVISIBLE : View.VISIBLE;
    }

    @Override
    public int getStatusVisible(ContractDetail contractDetail) {
        return contractDetail.getAttributes().getStatus().equals("active") ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getTvTwoVisible(ContractDetail contractDetail) {
        return contractDetail.getAttributes().getStatus().equals("active") ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getInfoBgColor(ContractDetail contractDetail) {
        return R.color.c_FFFFFF;
    }

    @Override
    public String getAttachMsg() {
        return "同时删除已确认账单和流水";
    }

    @Override
    public String getDelPromptMsg() {
        return "删除该合同时，是否同时删除该合同已确定过的账单信息？";
    }

    @Override
    public String getIdcardPic(ContractDetail contractDetail) {
        String pic = "";
        switch (contractDetail.getType()) {
            case "roomcontracts":
                pic = contractDetail.getAttributes().getCustomer_id_pictures();
                break;
            case "housecontracts":
                pic = contractDetail.getAttributes().getOwner_id_pictures();
                break;
        }
        return pic;
    }

    @Override
    public ContractDetail getContractDetail(String result) {
        // Caches the parse, so every later method that reads mContractDetail sees this result.
        mContractDetail = JsonAnalysisUtil.analysisContractDetail(result);
        return mContractDetail;
    }

    @Override
    public List<String> getIdcardType() {
        return DataUtil.getIdcardType(mContext);
    }

    @Override
    public Bundle getCotenantBundle() {
        return new Bundle();
    }

    @Override
    public Bundle getIncidentalBundle(ContractDetail contractDetail, String startDate, String endDate) {
        Bundle bundle = new Bundle();
        // Built from the cached detail, not the contractDetail argument; returns an empty bundle
        // before the first parse.
        if (mContractDetail != null) {
            bundle.putInt("room_id", mContractDetail.getAttributes().getRoom());
            bundle.putString("start_date", startDate);
            bundle.putString("end_date", endDate);
            bundle.putString("contract_type", mContractDetail.getType());
            bundle.putSerializable("contract_detail", mContractDetail);
        }
        return bundle;
    }

    @Override
    public Bundle getAssetManageBundle() {
        return new Bundle();
    }

    @Override
    public Bundle getContractsBundle() {
        Bundle bundle = new Bundle();
        if (mContractDetail != null) {
            bundle.putSerializable("contract_detail", mContractDetail);
        }
        return bundle;
    }

    @Override
    public Bundle getPayMethodBundle() {
        return new Bundle();
    }

    @Override
    public void uploadContract(String name, String tel, String idcard, String remarks, Map<Integer, ImageHorizontalScrollView.Picture> idcardPicMap, Map<Integer, ImageHorizontalScrollView.Picture> contractPicMap, ContractDetail contractDetail, String idcardType, String startTime, String endTime, String interval, String payCycle, String rental, String deposit) {
        // The checks run in order and each shows a toast and returns before showLoading: a
        // non-empty phone must match RegexUtil.isMobile, an id number needs an id type, and rent
        // and deposit are required.
        if (!TextUtils.isEmpty(tel) && !RegexUtil.isMobile(tel)) {
            T.showShort(mContext, "请输入正确手机号");
            return;
        }
        if (!TextUtils.isEmpty(idcard) && TextUtils.isEmpty(idcardType)) {
            T.showShort(mContext, "请选择证件类型");
            return;
        }

        if (TextUtils.isEmpty(rental)) {
            T.showShort(mContext, "请输入房屋租金");
            return;
        }
        if (TextUtils.isEmpty(deposit)) {
            T.showShort(mContext, "请输入房屋押金");
            return;
        }

        mPresenter.showLoading();
        Map<String, String> params = new HashMap<>();
        // Room contracts send customer_* keys, other typed contracts owner_* keys, and a missing
        // detail or type adds neither set.
        if (contractDetail != null && contractDetail.getType() != null && contractDetail.getType().equals("roomcontracts")) {
            params.put("customer_name", name);
            params.put("customer_phone", tel);
            // Converts the shown id type through the same idcardTypeMap used when reading it back
            // in getIdcardType.
            params.put("customer_id_type", DataMapUtil.idcardTypeMap(idcardType));
            params.put("customer_id_number", idcard);
            // getUploadPic sends only uploaded ids, as "12,15," with a trailing comma.
            params.put("customer_id_pictures", getUploadPic(idcardPicMap));
        } else if (contractDetail != null && contractDetail.getType() != null) {
            params.put("owner_name", name);
            params.put("owner_phone", tel);
            params.put("owner_id_type", DataMapUtil.idcardTypeMap(idcardType));
            params.put("owner_id_number", idcard);
            params.put("owner_id_pictures", getUploadPic(idcardPicMap));
        }

        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("pay_method_f", DataMapUtil.payCycleMap(payCycle));
        params.put("month_rental", rental);
        params.put("deposit", deposit);
        params.put("pictures", getUploadPic(contractPicMap));
        params.put("comments", remarks);
        // These merges run last, so any key in the sub-screen maps replaces the value set above
        // for that key.
        if (mPayMethodMap != null) {
            params.putAll(mPayMethodMap);
        }
        if (mBlockContractMap != null) {
            params.putAll(mBlockContractMap);
        }
        if (mIncidentalMap != null) {
            params.putAll(mIncidentalMap);
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Here the detail's own id is the path segment, whereas getContract uses the list
        // Contract's attribute id.
        if (contractDetail.getType().equals("roomcontracts")) {
            RequestUtil.put(mContext, headers, params, MyApp.SApiconfig.getUrlRoomContractDetail() + "/" + contractDetail.getId(), "update_contract_detail", "", RequestUtil.mShowError, "", mPresenter);
        } else {
            RequestUtil.put(mContext, headers, params, MyApp.SApiconfig.getUrlHouseContractDetail() + "/" + contractDetail.getId(), "update_contract_detail", "", RequestUtil.mShowError, "", mPresenter);
        }
    }

    @Override
    public void setPayMethodMap(Intent data) {
        // getExtras must be non-null; a missing "map_model" resets to an empty map, which adds
        // nothing but discards any earlier map.
        MapModel mapModel = (MapModel) data.getExtras().getSerializable("map_model");
        if (mapModel == null) {
            mPayMethodMap = new HashMap<>();
        } else {
            mPayMethodMap = mapModel.getMap();
        }
    }

    @Override
    public String getIdcardType(ContractDetail contractDetail) {
        String type = "";
        switch (contractDetail.getType()) {
            case "roomcontracts":
                type = contractDetail.getAttributes().getCustomer_id_type();
                break;
            case "housecontracts":
                type = contractDetail.getAttributes().getOwner_id_type();
                break;
        }
        // Whatever the type field holds, including "" for unknown types, goes through
        // idcardTypeMap before display.
        return DataMapUtil.idcardTypeMap(type);
    }

    @Override
    public String getAdvanceDay(Intent data) {
        // String.valueOf turns a missing "show" extra into the text "null".
        return String.valueOf(data.getExtras().get("show"));
    }

    @Override
    public String getBlockContracts(Intent data) {
        // A null Intent gives "" here, while getAdvanceDay(Intent) has no such guard.
        if (data == null) {
            return "";
        }
        return String.valueOf(data.getExtras().get("show"));
    }

    @Override
    public void setBlockContractMap(Intent data) {
        // Replaces whatever getBlockContracts(List) stored, following the same reset-on-missing
        // rule as setPayMethodMap.
        MapModel mapModel = (MapModel) data.getExtras().getSerializable("map_model");
        if (mapModel == null) {
            mBlockContractMap = new HashMap<>();
        } else {
            mBlockContractMap = mapModel.getMap();
        }
    }

    @Override
    public void setIncidentalMap(Intent data) {
        MapModel mapModel = (MapModel) data.getExtras().getSerializable("map_model");
        if (mapModel == null) {
            mIncidentalMap = new HashMap<>();
        } else {
            mIncidentalMap = mapModel.getMap();
        }
    }

    @Override
    public void delContract(Boolean attach) {
        mPresenter.showLoading();
        Map<String, String> params = new HashMap<>();
        // Sends "keep" as "1" when attach is true and "0" otherwise.
        params.put("keep", attach ? "1" : "0");

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Uses the cached detail, so getContractDetail must have parsed a result first.
        if (mContractDetail.getType().equals("roomcontracts")) {
            RequestUtil.delete(mContext, headers, params, MyApp.SApiconfig.getUrlRoomContractDetail() + "/" + mContractDetail.getId(), "del_contract_detail", "", RequestUtil.mShowError, "", mPresenter);
        } else {
            RequestUtil.delete(mContext, headers, params, MyApp.SApiconfig.getUrlHouseContractDetail() + "/" + mContractDetail.getId(), "del_contract_detail", "", RequestUtil.mShowError, "", mPresenter);
        }
    }

    @Override
    public boolean getConfirmOrder() {
        return mContractDetail.getAttributes().is_confirm_order();
    }

    @Override
    public boolean rentPrompt() {
        // True when attributes are missing or the unconfirmed order count is anything but the
        // string "0".
        return mContractDetail.getAttributes() == null || !mContractDetail.getAttributes().getUn_confirm_order_num().equals("0");
    }

    @Override
    public String getRentPrompt() {
        // Without a cached detail, the message is shown without the count.
        return mContractDetail != null ? ("您还有" + mContractDetail.getAttributes().getUn_confirm_order_num() + "个未收账单未处理，是否确认退租？") : "您还有未收账单未处理，是否确认退租？";
    }

    @Override
    public boolean isOwner() {
        // Returns false before any detail is cached; otherwise true only for "housecontracts".
        if (mContractDetail == null) {
            return false;
        }

        String type = mContractDetail.getType();
        switch (type) {
            case "housecontracts":
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isTenant() {
        // Returns false before any detail is cached; otherwise true only for "roomcontracts".
        if (mContractDetail == null) {
            return false;
        }

        String type = mContractDetail.getType();
        switch (type) {
            case "roomcontracts":
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isDecentral() {
        // Decided by the runtime class of the global api config, not by the contract.
        return MyApp.SApiconfig instanceof ApiDecentralConfig;
    }

    /**
     * Serialises uploaded pictures as "id,url" pairs joined by ";", skipping id -1; ids 12 and 15
     * with urls a and b give "12,a;15,b".
     */
    private String getPic(Map<Integer, ImageHorizontalScrollView.Picture> picMap) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<Integer, ImageHorizontalScrollView.Picture> picture : picMap.entrySet()) {
            if (picture.getValue().getId() == -1) {
                continue;
            }
            sb.append(picture.getValue().getId());
            sb.append(",");
            sb.append(picture.getValue().getUrl());
            sb.append(";");
        }
        // Drops only the trailing ";", leaving "" when no picture is uploaded.
        if (!TextUtils.isEmpty(sb.toString())) {
            sb.deleteCharAt(sb.toString().length() - 1);
        }
        return sb.toString();
    }

    /**
     * Unlike getPic, this sends ids only and keeps the trailing comma, so ids 12 and 15 give
     * "12,15,".
     */
    private String getUploadPic(Map<Integer, ImageHorizontalScrollView.Picture> picMap) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<Integer, ImageHorizontalScrollView.Picture> picture : picMap.entrySet()) {
            if (picture.getValue().getId() == -1) {
                continue;
            }
            sb.append(picture.getValue().getId());
            sb.append(",");
        }
        return sb.toString();
    }
}
