/*
 * Shows the details of a tenant (room) or owner (house) contract loaded from the server, and
 * offers edit, delete, renew, terminate and online-sign actions. initTitleBar reads the serialized
 * Contract from the intent. dofirstRequest sends a GET with request code 0. response_success
 * parses the reply into a HetongDetail, and initDetail fills the status bar, base-info rows, lease
 * section and fee rows. Each view that initDetail adds is recorded in hList, so the next call can
 * remove it before rebuilding. The click listeners read the shared detail and contract fields and
 * forward them to other screens, along with the picture extras held in the attachment row's tag.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.HetongDetail;
import com.dalvabex.xiaoshuidi.model.TuizuDetail;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.mvcui.onlinesign.ElectronicSignActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.FenduanHetongDetail;
import com.dalvabex.xiaoshuidi.mvcwidget.FenduanHetongDetailKery;
import com.dalvabex.xiaoshuidi.mvcwidget.FenduanLinearlayout;
import com.dalvabex.xiaoshuidi.mvcwidget.ZafeiItem;
import com.dalvabex.xiaoshuidi.utils.DataMapUtil;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the view references looked up in initView; contract comes from the launching intent and
 * detail from the server reply.
 */
public class HetongDetailActivity extends HanBaseActivity {
	RelativeLayout location;
	TextView locationText;
	TextView status;
	TextView status_bt;
	TextView zukeName;//租客
	LinearLayout hetongLayout;//存放添加分段合同布局
	LinearLayout baseInfoLayout;//基本信息模块布局
	LinearLayout overLay;
	LinearLayout zafeiLayout;//杂费模块布局
	ImageView editBaseInfo;//编辑基本信息
	ImageView editHetong;//编辑合同
	ImageView editZafei;//编辑杂费
	TextView hetongTitle;//合同类型标题
	TextView etName;
	TextView time;//合同起始时间
	TextView zujin;//租金
	TextView yajin;//押金
	TextView tvadvanceDay;
	TextView tvpayMethod;
	TextView xuzu;
	TextView tuizu;
	LinearLayout timelayout;
	TextView shouzufangshi;
	/**
	 * Set from the "contract" intent extra; its attributes type decides room versus house through
	 * isZuke and the endpoint in dofirstRequest.
	 */
	Contract contract;
	/**
	 * Stays null until the first detail reply arrives, which is why the menu and action handlers
	 * check it before use.
	 */
	HetongDetail detail;
	public static final String URL_ROOM_CONTRACT_DETAIL="api/v1/roomcontracts";
	public static final String URL_HOUSE_CONTRACT_DETAIL="api/v1/housecontracts";
	public static final String TITLE1="租客合同详情";
	public static final String TITLE2="业主合同详情";
	/**
	 * Maps charge-mode keys to display labels in insertion order; addZafei uses it to label water
	 * and electricity modes, and getKey does the reverse lookup.
	 */
	public static LinkedHashMap<String, String> zaFeiMap;
	PopupMenu popupMenu;
	
	static{
        zaFeiMap = new LinkedHashMap<String, String>(6);
        zaFeiMap.put("fixed", "按固定费用计算");
        zaFeiMap.put("manual", "按实际费用计算");
        zaFeiMap.put("by_meter", "按抄表计算");
		zaFeiMap.put("prepayment","按预付费计算");
		zaFeiMap.put("postpayment","按后付费计算");
    }
	/**
	 * "Edit" reveals the three edit icons, then hides the contract and fee icons again when
	 * is_confirm_order is set. "Delete" asks for confirmation and sends a DELETE with request code
	 * 1.
	 */
	PopupMenu.OnMenuItemClickListener menuItemListener = new PopupMenu.OnMenuItemClickListener() {
		
		@Override
		public boolean onMenuItemClick(MenuItem arg0) {
			switch (arg0.getItemId()) {
			case R.id.edit:
				setVisi(View.VISIBLE);
				if(detail.is_confirm_order){
					editHetong.setVisibility(View.INVISIBLE);
				}
				if(detail.is_confirm_order){
					editZafei.setVisibility(View.INVISIBLE);
				}
				break;
			case R.id.delete:
				DialogUtil.showSimilarContractDelDialog(HetongDetailActivity.this,"删除该合同时，是否同时删除该合同已确定过的账单信息？",
						"同时删除已确认账单和流水",new DialogUtil.DialogConfirmClickListener<Boolean>() {

							@Override
							public void onConfirmClick(Boolean topickup) {
								LinkedHashMap<String,String> params = new LinkedHashMap<>();
								// The dialog's Boolean becomes keep=1 when true and keep=0 when
								// false.
								params.put("keep",topickup ? "1" : "0");
								// Request code 1 is handled in response_success, which shows a
								// toast and closes the screen.
								delete(1,null,params,(isZuke()?URL_ROOM_CONTRACT_DETAIL:URL_HOUSE_CONTRACT_DETAIL)+"/"+contract.getId(),true);

							}
						});
			}
			return false;
		}
	};
	/**
	 * Toggles all three edit icons together; dofirstRequest hides them, so they reappear only
	 * through the menu's edit item.
	 */
	void setVisi(int state){
		editBaseInfo.setVisibility(state);
		editHetong.setVisibility(state);
		editZafei.setVisibility(state);
	}
	@Override
	public void onRightImageClick(ImageView v) {
		super.onRightImageClick(v);
		if(detail==null){
			return;
		}
		if(detail.show_status==0&&detail.signed==2){
			show("已生效的在线签约合同无法进行操作");
			return;
		}
		if(popupMenu==null){
			popupMenu = new NoAnimationPopupMenu(this,titleBar, Gravity.BOTTOM | Gravity.RIGHT);
	        popupMenu.inflate(R.menu.edit_hetong);
			popupMenu.setOnMenuItemClickListener(menuItemListener);
		}

		if(isZuke()){
			if(!MyApp.permission.isCustomer_contract_edit()||detail.show_status == 2) {
				popupMenu.getMenu().removeItem(R.id.edit);
			}
			if(!MyApp.permission.isCustomer_contract_del()){
				popupMenu.getMenu().removeItem(R.id.delete);
			}
		}else{
			if(!MyApp.permission.isLandlord_contract_edit()||detail.show_status == 2) {
				popupMenu.getMenu().removeItem(R.id.edit);
			}
			if(!MyApp.permission.isLandlord_contract_del()){
				popupMenu.getMenu().removeItem(R.id.delete);
			}
		}

		// When both items were removed, a message is shown instead of an empty menu.
		if(popupMenu.getMenu().size()<1){
			show("该合同无法进行操作");
			return;
		}

		// Makes the menu items' icons visible, which the support MenuBuilder hides by default.
		if(popupMenu.getMenu() instanceof MenuBuilder){
            MenuBuilder menuBuilder = (MenuBuilder) popupMenu.getMenu();
            menuBuilder.setOptionalIconsVisible(true);
        }
		popupMenu.show();
	}
	/**
	 * Records every row, fee line and segment view that initDetail adds. The listeners take the
	 * first view here that has a click listener and cast its tag to an Intent; the attachment
	 * DetailRow sets both.
	 */
	List<View> hList=new ArrayList<>();
	@Override
	public void dofirstRequest() {
		setVisi(View.INVISIBLE);
			if(contract!=null&&contract.getAttributes()!=null){
				String type=contract.getAttributes().getType();
				String id=String.valueOf(contract.getAttributes().getId());
				if(String.valueOf(type).contains("roomcontract")){
					get(0, null, null, URL_ROOM_CONTRACT_DETAIL+"/"+id, true);
				}else if(String.valueOf(type).contains("housecontract")) {
					get(0, null, null, URL_HOUSE_CONTRACT_DETAIL+"/"+id, true);
				}
			}
	}

	@Override
	public void response_error(int requestCode, String message) {
		LogUtil.log(requestCode,message);
	}

	@Override
	public void initTitleBar() {
		format.setRoundingMode(RoundingMode.HALF_UP);
		contract=(Contract) getIntent().getSerializableExtra("contract");
		if(contract==null){
			return;
		}
		LogUtil.log("合同 bundle  ",contract);
		// Switches on contract.getType(), not the attributes type; values other than the two
		// listed leave the title extra untouched.
		switch (contract.getType()) {
			case "housecontracts":
				getIntent().putExtra("title", TITLE2);
				break;
			case "roomcontracts":
				getIntent().putExtra("title",TITLE1);
				break;
		}
		super.initTitleBar();
	}

	/**
	 * Currency formatter for the default locale; its rounding mode is set in initTitleBar.
	 */
	NumberFormat format= NumberFormat.getCurrencyInstance();
	/**
	 * Rebuilds the whole screen from h. It first detaches the views from any earlier call, then
	 * sets the status colours, base-info rows, lease section and fee rows. Some of h's time fields
	 * are rewritten in place.
	 */
	private void initDetail(HetongDetail h) {
		LogUtil.log("房间ID --->  ",h.room);
		// Views already without a parent are skipped, because getParent() would return null for
		// them.
		for(View v:hList){
			if(v.getParent()==null)continue;
			((ViewGroup)v.getParent()).removeView(v);
		}
		editZafei.setTag(null);
		hList.clear();
		detail=h;
		int color = R.color.c_42B377;
		int bgColor = R.color.c_EEF9F3;
		String statusTemp = "待处理";

		// start_time is reformatted only when it contains "." and has at least 10 characters.
		String timeTemp = h.start_time;
		boolean time_isTrue = false;
		if (!TextUtils.isEmpty(timeTemp)) {
			if (timeTemp.contains(".")) {
				if (timeTemp.length() >= 10) {
					time_isTrue = true;
				}
			}
		}
		if (time_isTrue) {
			//分割时间
			String[] arr = {
					timeTemp.substring(0, 4),
					timeTemp.substring(5, 7),
					timeTemp.substring(8),
			};
			String express = Arrays.toString(arr);
			LogUtil.log(express);
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < 3; i++) {
				sb.append(arr[i]);
				sb.append("-");
			}
			// Drops the trailing "-" that the loop appends after the last part.
			timeTemp = sb.deleteCharAt(sb.length() - 1).toString();

			h.start_time = timeTemp;
		}
		// A show_status outside 0 to 7 keeps the default "待处理" text with the green colours set
		// above.
		switch (h.show_status) {
			case 0://已生效

				// signed 2 only changes the text colour; any signed value above 0 reveals the
				// online-sign button.
				if (h.signed == 2) {
					color = R.color.c_65D1D3;
				}
				if (h.signed > 0) {//在线签约，显示在线签约按钮
					status_bt.setVisibility(View.VISIBLE);
				}

				statusTemp = "已生效";
				bgColor = R.color.app_bg_3;
				break;
			case 1://已到期
				statusTemp = "已到期";
				color = R.color.c_FF5153; //红色
				bgColor = R.color.c_FFEEEE; //红色
				break;
			case 2://已退租
				// Terminated contracts hide the whole bottom function bar.
				findViewById(R.id.llFunction).setVisibility(View.GONE);
				statusTemp = "已退租";
				color = R.color.c_FF7F66; //橙色
				bgColor = R.color.c_CCCCCC; //灰色
				break;
			case 3:
				statusTemp = "应处理";
				color = R.color.orange_FFAE52; //橙色
				break;
			case 4:
				statusTemp = "审核中";
				color = R.color.c_499DF2; //蓝色
				bgColor = R.color.c_CCCCCC; //灰色
				break;
			case 5:
				statusTemp = "已驳回";
				color = R.color.c_FF5153; //红色
				bgColor = R.color.c_CCCCCC; //灰色
				break;
			case 6://待甲方签约
				// States 6 and 7 widen tuizu to weight 2 as a note and turn xuzu into an
				// online-sign button: enabled in state 6, disabled in state 7.
				tuizu.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2.0f));//重新设置权重
				tuizu.setTextColor(getResources().getColor(R.color.c_56CC8D));
				tuizu.setText("待签约合同，签约后生效");
				xuzu.setEnabled(true);
				xuzu.setText("在线签约");
				color = R.color.c_499DF2; //蓝色
				statusTemp = "待签约(甲方)";
				bgColor = R.color.app_bg_3;
				break;
			case 7://待乙方签约
				tuizu.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2.0f));//重新设置权重
				tuizu.setTextColor(getResources().getColor(R.color.c_56CC8D));
				tuizu.setText("等待租客签署");
				tuizu.setClickable(false);
				xuzu.setText("在线签约");
				xuzu.setEnabled(false);
				statusTemp = "待签约(乙方)";
				color = R.color.c_499DF2; //蓝色
				bgColor = R.color.app_bg_3;
				break;
		}
		status.setText(statusTemp);
		status.setTextColor(getResources().getColor(color));
		location.setBackgroundColor(getResources().getColor(bgColor));
		locationText.setText(h.apartment_name);
		etName.setText(String.valueOf(isZuke()?h.customer_name:h.owner_name));

		// Each single-value row is skipped when its value is null or empty, so only the fields
		// that are present get rows.
		addView(baseInfoLayout, "联系方式", isZuke() ? h.customer_phone : h.owner_phone);
		addView(baseInfoLayout, "银行卡号", h.bank_card_id);
		addView(baseInfoLayout, "所属银行", h.bank);
		addView(baseInfoLayout, "所属支行", h.bank_area);
		addView(baseInfoLayout, "联行号", h.to_bank_card_id);

		// The ID-type row is added only when an ID number exists.
		if (!TextUtils.isEmpty(isZuke() ? h.customer_id_number : h.owner_id_number)) {
			String idcardType = DataMapUtil.idcardTypeMap(isZuke() ? h.customer_id_type : h.owner_id_type);
			addView(baseInfoLayout, "证件类型", idcardType);
		}
		addView(baseInfoLayout, "证件号码", isZuke() ? h.customer_id_number : h.owner_id_number);
		// Builds the attachment row from the ID pictures and contract pictures; it is skipped when
		// both strings are empty.
		addView(baseInfoLayout, new String[]{ isZuke() ? h.customer_id_pictures : h.owner_id_pictures,h.pictures});
		addView(baseInfoLayout, "纸质合同编号", h.offline_no);
		addView(baseInfoLayout, "合同备注", h.comments);


		String temp = "租赁信息";
		// "normal" fills the single time and rent lines. "segmented" and "rentfree" add one view
		// per segment, which hides those lines. Any other type leaves hetongTitle unchanged.
		switch (h.contract_type) {
			case "normal":
				temp += "(普通合同)";
				hetongTitle.setText(temp);
				h.start_time = FenduanLinearlayout.timeError(h.start_time);
				h.end_time = FenduanLinearlayout.timeError(h.end_time);

				time.setText(h.start_time + "至" + h.end_time);
				// The rent text is prefixed with the view's content description.
				zujin.setText(zujin.getContentDescription() + format.format(BigDecimal.valueOf(h.month_rental).doubleValue()));
				break;
			case "segmented":
				temp += "(分段合同)";
				hetongTitle.setText(temp);
				for (HetongDetail.Segement s : h.segment_info_list) {
					s.start_time = FenduanLinearlayout.timeError(s.start_time);
					s.end_time = FenduanLinearlayout.timeError(s.end_time);
					addFenduan(format.format(BigDecimal.valueOf(s.month_rental).doubleValue()), s.start_time + "至" + s.end_time);
				}
				break;
			case "rentfree":
				temp += "(免租期合同)";
				hetongTitle.setText(temp);
				for (HetongDetail.Segement s : h.segment_info_list) {

					s.start_time = FenduanLinearlayout.timeError(s.start_time);
					s.end_time = FenduanLinearlayout.timeError(s.end_time);

					addFenduan(format.format(BigDecimal.valueOf(s.month_rental).doubleValue()), s.start_time + "至" + s.end_time, s.pay_method_f);
				}
				break;
		}
		yajin.setText(yajin.getContentDescription() + format.format(BigDecimal.valueOf(h.deposit).doubleValue()));
		// Fixed mode shows the fixed pay day with "号"; other modes show the advance days with "天".
		tvadvanceDay.setText(DataMapUtil.payModeMap(h.rent_pay_way) + "/" + ("fixed".equals(h.rent_pay_way) ? h.fixed_pay_date + "号" : h.advanced_days + "天"));
		// pay_method_f 0 hides the collection-method label and shows a note that the rent-free
		// period is not counted in the pay cycle.
		if (h.pay_method_f == 0) {
			shouzufangshi.setVisibility(View.GONE);
			tvpayMethod.setText("免租期未计入支付周期");
		} else {
			shouzufangshi.setVisibility(View.VISIBLE);
			tvpayMethod.setText(DataMapUtil.payCycleMap(String.valueOf(h.pay_method_f)));
		}

		// Serializes detail back to JSON and matches each key against ZafeiItem.nameMap values.
		// Water and electricity always get a row, even at zero; other fees get one only when
		// non-zero. A getDouble failure on any key stops the remaining fees and is logged.
		try {
			JSONObject json = new JSONObject(gson.toJson(h));
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				for (Map.Entry<String, String> entry : ZafeiItem.nameMap.entrySet()) {
					if (key.equals(entry.getValue())) {
						double val = json.getDouble(key);
						if (entry.getKey().equals("水费") || entry.getKey().equals("电费")) {
							addZafei(entry.getKey(), String.valueOf(json.getDouble(key)));
						} else {
							if(Double.compare(val, 0) != 0) {
								addZafei(entry.getKey(), String.valueOf(json.getDouble(key)));
							}
							// After a non-water, non-electricity match, scanning nameMap stops for
							// this key; water and electricity matches keep scanning.
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.log(e.getMessage());
		}
	}

	/**
	 * Returns the first key whose label equals value, or null when no label matches.
	 */
	public static String getKey(String value){
        for (Map.Entry<String, String> entry : zaFeiMap.entrySet()){
            if(TextUtils.equals(value, entry.getValue())) return entry.getKey();
        }
        return null;
    }

	/**
	 * The value for electricity in prepay or meter mode, and for water in meter mode, is replaced
	 * by the unit price with "/度". For example, power_charge "by_meter" gives "电费:   按抄表计算
	 * <price>元/度". Titles other than the two handled keep the fixed-fee label.
	 */
	private void addZafei(String title,String value){
		TextView tv = new TextView(this);
		tv.setTextColor(getResources().getColor(R.color.c_737373));
		tv.setPadding(0, 0, this.getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
		String unit = "";
		String mothed = "按固定费用计算";
		switch (title) {
			case "电费":
				mothed = zaFeiMap.get(detail.power_charge);
				LogUtil.log("电费模式!!!!!!!!!!!!!!!!!!!!",mothed);
				if("按预付费计算".equals(mothed) || "按抄表计算".equals(mothed)){
					unit = "/度";
					value=String.valueOf(detail.power_unit_price);
				}else{
					unit = "";
				}
				break;
			case "水费":
				mothed = zaFeiMap.get(detail.water_charge);
				if("按抄表计算".equals(mothed)){
					unit = "/度";
					value=String.valueOf(detail.water_unit_price);
				}else{
					unit = "";
				}
				break;
		}
		tv.setText(title+":   "+mothed+"  "+value+"元"+unit);
		tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.item_height)));
		// Inserting at index 1 keeps the layout's first child on top, so each newer fee row
		// appears above the earlier ones.
		zafeiLayout.addView(tv, 1);
		hList.add(tv);
	}

	/**
	 * Rent-free segment variant that also shows the segment's pay method. Inserting before
	 * timelayout keeps segments in arrival order, and the single-period time and rent lines are
	 * hidden.
	 */
	private void addFenduan(String rent, String time, String payMethod) {
		FenduanHetongDetailKery s = new FenduanHetongDetailKery(this, rent, time,payMethod);
		hList.add(s);
		hetongLayout.addView(s, hetongLayout.indexOfChild(timelayout));
		timelayout.setVisibility(View.GONE);
		zujin.setVisibility(View.GONE);
		yajin.setPadding(0, 0, 0, 0);
	}

	/**
	 * Segment view without a pay method, used for segmented contracts; otherwise it lays out the
	 * same as the rent-free overload.
	 */
	private void addFenduan(String rent, String time) {
		FenduanHetongDetail d = new FenduanHetongDetail(this, rent, time);
		hetongLayout.addView(d, hetongLayout.indexOfChild(timelayout));
		hList.add(d);
		timelayout.setVisibility(View.GONE);
		zujin.setVisibility(View.GONE);
		yajin.setPadding(0, 0, 0, 0);
	}

	/**
	 * Called with two separate strings, Java binds to the (String, Object) overload because
	 * fixed-arity methods are tried first, so this one runs only for an explicit String[]. It
	 * needs at least two entries and skips when the first two are both empty.
	 */
	private void addView(LinearLayout layout, String ...keys) {
		if (keys == null || keys.length < 2){
			return;
		}
		if (TextUtils.isEmpty(keys[0]) && TextUtils.isEmpty(keys[1])) return;
		DetailRow row = new DetailRow(this,keys);
		layout.addView(row);
		hList.add(row);
	}
	/**
	 * Skips null values and values whose string form is empty.
	 */
	private void addView(LinearLayout layout, String type, Object value) {
		if (value == null) return;
		if(TextUtils.isEmpty(String.valueOf(value))) return;
		DetailRow row = new DetailRow(this,type,String.valueOf(value));
		layout.addView(row);
		hList.add(row);
	}

	//在租客和业主详情中，判断是否是租客
	boolean isZuke(){
		// This requires the attributes type to be exactly "roomcontracts", while dofirstRequest
		// only checks that the type contains "roomcontract".
		if(contract==null||contract.getAttributes()==null){
			return false;
		}
		return "roomcontracts".equals(String.valueOf(contract.getAttributes().getType()));
	}

	@Override
	public void response_success(int requestCode, byte[] data) {
		String r=new String(data);
		switch (requestCode) {
		case 0:
			String json = getGsonValue(getGsonValue(r, "data"), "attributes");
			LogUtil.log(json);
			// Reads data.attributes as HetongDetail. If that yields null, it parses the same
			// attributes JSON as TuizuDetail and converts it with detail(); if that also fails,
			// nothing is shown.
			HetongDetail h=fromGson(r, HetongDetail.class,"data","attributes");
			if(h==null){
				TuizuDetail tDetail= fromGson(json,TuizuDetail.class);
				if(tDetail==null)return;
				h=tDetail.detail();
				LogUtil.log(tDetail);
				LogUtil.log("Gson转换失败后",h);
				LogUtil.log("获取纸质合同编号",h.offline_no);
			}
			
			initDetail(h);
			break;
		case 1:
			LogUtil.log("删除合同",r);
			show("合同删除成功");
			finish();
			break;
		}
	}

	@Override
	public void initView() {
		overLay=(LinearLayout) findViewById(R.id.overlay);
		location = (RelativeLayout) findViewById(R.id.location);
		locationText = (TextView) findViewById(R.id.location_text);
		status = (TextView) findViewById(R.id.status);
		zukeName=(TextView) findViewById(R.id.tvUserName);
		status_bt = (TextView) findViewById(R.id.status_bt);
		baseInfoLayout=(LinearLayout) findViewById(R.id.baseInfoLayout);
		hetongLayout=(LinearLayout) findViewById(R.id.hetong_message);
		zafeiLayout=(LinearLayout) findViewById(R.id.zafei_layout);
		editBaseInfo=(ImageView) findViewById(R.id.editBaseInfo);
		editHetong=(ImageView) findViewById(R.id.editHetongInfo);
		editZafei=(ImageView) findViewById(R.id.edit_zafei);
		hetongTitle=(TextView) findViewById(R.id.hetong_type);
		etName=(TextView) findViewById(R.id.etName);
		time=(TextView) findViewById(R.id.time);
		zujin=(TextView) findViewById(R.id.rent);
		yajin=(TextView) findViewById(R.id.yajin);
		tvadvanceDay=(TextView) findViewById(R.id.tvAdvanceDay);
		tvpayMethod=(TextView) findViewById(R.id.tvPayMode);
		xuzu=(TextView) findViewById(R.id.tvRent);
		tuizu=(TextView) findViewById(R.id.tvRelet);
		timelayout=(LinearLayout)findViewById(R.id.timelayout);
		shouzufangshi=(TextView) findViewById(R.id.shouzufangshi);
	}

	@Override
	public void message(Message msg) {
		
	}

	@Override
	public ViewGroup getOverLayView() {
		return overLay;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	if (requestCode == TuizuActivity.CODE || resultCode == RESULT_OK) {
		finish();
	}
	}
	@Override
	public void initListener() {
		// The three edit icons share one listener, and the sign and renew/terminate buttons share
		// another; both branch on the view id.
		setClickListener(editClickListener, editBaseInfo,editHetong,editZafei);
		setClickListener(actionClickListener,xuzu,tuizu,status_bt);
	}

	@Override
	public void initData() {
		// Runs off contract, so it labels the name as tenant or owner before the detail arrives.
		zukeName.setText(isZuke() ? "租客姓名:" : "业主姓名:");
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_contract_detail;
	}

	/**
	 * Opens the editor with the detail, the room/house flag, the id and the layout for the clicked
	 * section. It also copies the picture extras from the attachment row's tag.
	 * removeExtra("title") acts on the row's own tag Intent, so that Intent keeps no title
	 * afterwards.
	 */
	View.OnClickListener editClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent().setClass(v.getContext(), EditHetongActivity.class)
					.putExtra("obj", detail)
					.putExtra("type", isZuke())
					.putExtra("id", contract.getId())
					.putExtra("right_text", "保存");

			if (hList != null && !hList.isEmpty()) {
				for (View vv : hList) {
					if (vv.hasOnClickListeners()) {
						Intent i = (Intent) vv.getTag();
						i.removeExtra("title");
						LogUtil.log("有照片!!!!", i.getExtras());
						intent.putExtras(i.getExtras());
						break;
					}
				}
			}
			switch (v.getId()) {
				case R.id.editBaseInfo:
					intent.putExtra("layoutid", R.layout.inflate_edithetong_1);
					break;
				case R.id.editHetongInfo:
					// Rent-free contracts use their own contract-editing layout; every other type
					// uses the common one.
					if (detail.contract_type.equals("rentfree")) {
						intent.putExtra("layoutid", R.layout.inflate_edithhetong_3);
					} else {
						intent.putExtra("layoutid", R.layout.inflate_edithhetong_2);
					}

					break;
				case R.id.edit_zafei:
					intent.putExtra("layoutid", R.layout.inflate_activity_app3hetong3);
					break;
			}

			startActivity(intent);
		}
	};
	View.OnClickListener actionClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Both fields must be set, because every branch below reads them.
			if(detail==null||contract==null)return;
			switch (v.getId()) {
				// Opens the signed-contract preview in detail mode for this contract id.
				case R.id.status_bt:
					Intent intent0 = new Intent(HetongDetailActivity.this, ElectronicSignActivity.class);
					intent0.putExtra("title","在线签约合同预览")
							.putExtra("isDetail",true)
							.putExtra("contract_id",detail.id);
					startActivity(intent0);
					break;
				// The view with id tvRelet is the tuizu field. It checks the renew permission for
				// the side, then opens renewal with the same picture extras as editing and with
				// isOnlineSign set when signed > 0.
				case R.id.tvRelet:
					//续租
					if(isZuke()){
						if(!hasPerssion(MyApp.permission.isCustomer_contract_renew())) return;
					}else{
						if(!hasPerssion(MyApp.permission.isLandlord_contract_renew())){
							return;
						}
					}
					Intent intent = new Intent().setClass(v.getContext(), XuzuActivity.class)
							.putExtra("obj", detail)
							.putExtra("type", isZuke())
							.putExtra("id", contract.getId())
							.putExtra("isOnlineSign", detail.signed > 0)
							.putExtra("right_text", "下一步");

					if (hList != null && !hList.isEmpty()) {
						for (View vv : hList) {
							if (vv.hasOnClickListeners()) {
								Intent i = (Intent) vv.getTag();
								i.removeExtra("title");
								intent.putExtras(i.getExtras());
								break;
							}
						}
					}
					startActivity(intent);
					break;
				// The view with id tvRent is the xuzu field. In state 6 it opens the signing
				// preview; otherwise it checks the termination permission for the side and starts
				// termination for a result, so onActivityResult can close this screen.
				case R.id.tvRent:
					if (detail.show_status == 6) {
						Intent intent1 = new Intent(HetongDetailActivity.this, ElectronicSignActivity.class); //在线签约预览
						intent1.putExtra("title", "在线签约合同预览")
								.putExtra("contract_id", detail.id)
								.putExtra("view", "room");
						startActivity(intent1);
					} else {
						//退租
						if (isZuke()) {
							if (!hasPerssion(MyApp.permission.isCustomer_contract_evict())) {
								return;
							}
						} else {
							if (!hasPerssion(MyApp.permission.isLandlord_contract_evict())) {
								return;
							}
						}

						boolean isFlag = detail.un_confirm_order_num == 0;

						final Intent tuizuIntent = new Intent(v.getContext(), TuizuActivity.class)
								.putExtra("title", isZuke() ? "租客合同退租" : "业主合同退租")
								.putExtra("right_text", "退租")
								.putExtra("obj", detail)
								.putExtra("obj2", contract)
								.putExtra("type", isZuke());
						// Unconfirmed bills need an extra confirmation before termination starts;
						// with zero it starts directly.
						if (!isFlag) {
							String msg = "您还有" + detail.un_confirm_order_num + "个账单未处理,是否确认退租";
							DialogUtil.showContent(HetongDetailActivity.this, msg, new DialogUtil.DialogConfirmClickListener() {
								@Override
								public void onConfirmClick(Object object) {
									startActivityForResult(tuizuIntent, TuizuActivity.CODE);
								}
							});

						} else {
							startActivityForResult(tuizuIntent, TuizuActivity.CODE);
						}
					}
					break;
			}
		}
	};
	/**
	 * Row with a grey label and a value, or, through the varargs constructor, an attachment
	 * summary row that opens the picture viewer.
	 */
	public static final class DetailRow extends LinearLayout{

		/**
		 * Reuses the label constructor, then overwrites the value with picture counts. keys[0]
		 * holds the ID pictures and keys[1] the contract pictures; later entries are ignored. The
		 * row's tag is the PictureActivity intent, and a click starts it through the Context,
		 * which must be an Activity.
		 */
		public DetailRow(Context context, String... keys) {
			this(context,"附件信息","");
			TextView childAt = (TextView)getChildAt(1);
			final Intent intent=new Intent(context, PictureActivity.class);
			ArrayList<ImageHorizontalScrollView.Picture> idcard = new ArrayList<>();
			ArrayList<ImageHorizontalScrollView.Picture> contract = new ArrayList<>();
			for(int i=0;i<keys.length;i++){
				String s = keys[i];
				if(i == 0){
					idcard = initList(s);
				}else if(i == 1){
					contract = initList(s);
					break;
				}
			}
			LogUtil.log(idcard,contract);
			// For example, 2 ID pictures and 3 contract pictures give "证件(2/5)  合同(3/50)"; the 5
			// and 50 are only text and are not enforced here.
			childAt.setText("证件("+idcard.size()+"/5)  合同("+contract.size()+"/50)");
			// Relative compound drawables need API 17, so older devices show no arrow.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
				childAt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
			}
			intent.putParcelableArrayListExtra("upload_idcard_picture",idcard)
					.putExtra("title",PictureActivity.TITLE)
					.putParcelableArrayListExtra("upload_contract_picture",contract);
			setTag(intent);
			setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					((Activity)getContext()).startActivity(intent);
				}
			});
		}

		/**
		 * 根据字符串进行分割, 返回图片集合<br>
		 * 每组为 id + "," + 图片地址, 多组之间使用';'分割
		 */
		private ArrayList<ImageHorizontalScrollView.Picture> initList(String target) {
			// For example, "12,a.jpg;13,b.jpg" gives two pictures, and entries without a comma are
			// skipped. A non-numeric id stops parsing and returns the pictures read so far; a null
			// target returns an empty list.
			ArrayList<ImageHorizontalScrollView.Picture> pictureList = new ArrayList<>();
			try {
				String[] target_img = target.split(";");
				//将图片信息添加到list集合中
				if(target_img != null && target_img.length > 0){
					for (String str : target_img) {
						String[] split = str.split(",");
						if(split != null && split.length > 1){
							ImageHorizontalScrollView.Picture picture = new ImageHorizontalScrollView.Picture(Integer.parseInt(split[0]),split[1]);
							pictureList.add(picture);
						}
					}
				}
			}catch (Exception e){
				LogUtil.log(e.getMessage(), "切割字符串失败");
			}

			return pictureList;
		}


		/**
		 * Inflates the row layout into this view, with child 0 as the label and child 1 as the
		 * value. The paper contract number label is shrunk to size 13, and a colon is appended to
		 * every label.
		 */
		public DetailRow(Context context,String type,String value) {
			super(context);
			LayoutInflater.from(context).inflate(R.layout.view_inflate_single_zafeidetail, this, true);
			setBackgroundResource(R.drawable.activity_hetongxiangqing_item_bg);
			setPadding(0, 0, this.getResources().getDimensionPixelOffset(R.dimen.padding_right), 0);
			setGravity(Gravity.TOP);
			setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));	
			TextView title = (TextView) getChildAt(0);
			TextView val = (TextView) getChildAt(1);
			title.setText(type);
			if (type.toString().equals("纸质合同编号")){
				title.setTextSize(13);
			}
			title.append(":");
			val.setText(String.valueOf(value));
		}
	}

}
