/*
 * Builds one removable form block for a co-resident (同住人), with name, phone, ID type and number,
 * remarks and ID photos, and turns it back into a TongZR object. The host creates it with an index
 * and a TZRViewListener, fills it through setNamePhone, setIdInfo and setIdPic, and may lock it
 * with setEditable. Photo taps, the contacts button and the delete button call back to the
 * listener, passing this block's current position inside its parent. Photo results must be routed
 * back through onTZRResult. getTZRData checks the name and phone and returns the entity, or null
 * after showing a toast.
 */
package com.dalvabex.xiaoshuidi.mvcui.hetong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.TongZR;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.window.HintDialog;
import com.jason.mylibrary.utils.RegexUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 同住人添加模块
 */
public class TongZRView extends LinearLayout {

    public Context mContext;
    ImageHorizontalScrollView shenfenzheng;
    LinearLayout llPic;
    public ImageView delete;
    public TextView title, text_read_tel, text_select_sfz;
    public EditText edit_custom_name, edit_custom_phone, edit_sfz_code,
            etSpRemarks;
    public TextView tvETLength;
    /**
     * Set only once the view is attached to a window; getCurrentNo and the delete button read it,
     * so both need an attached view.
     */
    private ViewGroup parent;

    public TongZRView(Context context) {
        this(context, null, 0, null);
    }

    /**
     * Receives the photo, contacts and delete events; the one-argument constructor leaves it null.
     */
    TZRViewListener mListener;

    /**
     * Inflates the row layout, keeps references to its widgets, attaches a photo strip, and wires
     * the clicks and the remarks counter before adding the inflated view as the only child.
     */
    public TongZRView(Context context, AttributeSet attrs, int index,
                      TZRViewListener listener) {
        super(context, attrs);
        this.mContext = context;
        this.mListener = listener;
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.inflate_tongzhuren, null);
        delete = (ImageView) view.findViewById(R.id.delete_item);
        title = (TextView) view.findViewById(R.id.title);
        setTitle(index);//标题
        text_read_tel = (TextView) view.findViewById(R.id.text_read_tel);
        edit_custom_name = (EditText) view.findViewById(R.id.edit_custom_name);
        edit_custom_phone = (EditText) view
                .findViewById(R.id.edit_custom_phone);
        text_select_sfz = (TextView) view.findViewById(R.id.text_select_sfz);
        edit_sfz_code = (EditText) view.findViewById(R.id.edit_sfz_code);
        etSpRemarks = (EditText) view.findViewById(R.id.etSpRemarks);
        tvETLength = (TextView) view.findViewById(R.id.tvETLength);
        llPic = (LinearLayout) view.findViewById(R.id.llPic);
        // The photo strip reports taps through the listener, passing this block's current index so
        // the host knows which block should receive the picture.
        shenfenzheng = new ImageHorizontalScrollView(mContext, null, new ImageHorizontalScrollView.CheckClickedListener() {
            @Override
            public void hasChecked() {
                mListener.takePic(getCurrentNo());
            }
        });
        llPic.addView(shenfenzheng);
        // Starts the strip with one add slot so a photo can be taken before any data is loaded.
        shenfenzheng.addImageView();

        delete.setOnClickListener(clickListener);
        text_select_sfz.setOnClickListener(clickListener);
        text_read_tel.setOnClickListener(clickListener);
        etSpRemarks.addTextChangedListener(text_lis);
        BaseActivity.setRed(view.findViewById(R.id.ll_item), R.id.h1, R.id.h2);
        addView(view);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        parent = (ViewGroup) getParent();
    }

    /**
     * Moves the cursor to the end of the name and strips spaces from the phone, so a contact
     * number such as "138 0000 0000" is stored without spaces.
     */
    public void setNamePhone(String username, String phone) {
        edit_custom_name.setText(username);
        edit_custom_name.setSelection(edit_custom_name.length());
        edit_custom_phone.setText(MyTextHelper.deleteSpace(phone));
    }

    /**
     * Only the code "id" shows 身份证; any other non-null type shows 护照. A null comment becomes
     * empty. In editable mode an empty number gets a placeholder hint, and empty remarks hide
     * their whole container.
     */
    public void setIdInfo(String idType, String idCode, boolean editable,
                          String comment) {
        text_select_sfz.setText(idType.equals("id") ? "身份证" : "护照");
        edit_sfz_code.setText(MyTextHelper.deleteSpace(idCode));
        etSpRemarks.setText(comment == null ? "" : comment);
        if (editable && edit_sfz_code.getText().toString().equals("")) {
            edit_sfz_code.setHint("无身份证号码");
        }
        if (editable && etSpRemarks.getText().toString().equals("")) {
            ((ViewGroup) etSpRemarks.getParent()).setVisibility(GONE);
        }
    }

    /**
     * Clears the empty add slot before adding the parsed photos, so the slot ends up after them;
     * in read-only mode the slot re-added afterwards is removed again.
     */
    public void setIdPic(String json, boolean editable) {
        ArrayList<ImageHorizontalScrollView.Picture> photoList = (ArrayList<ImageHorizontalScrollView.Picture>) JsonUtils
                .parseList(ImageHorizontalScrollView.Picture.class, json);
        shenfenzheng.delEmptyPhoto();
        shenfenzheng.batchCreateImageView(photoList, editable);
        shenfenzheng.addImageView();
        if (!editable) {//非编辑模式 隐藏+号
            shenfenzheng.delEmptyPhoto();
        }
    }

    /**
     * Passes only with a non-empty name and a phone that RegexUtil accepts as a mobile number; the
     * ID fields and photos are not checked.
     */
    public boolean checkInfo() {
        if (TextUtils.isEmpty(edit_custom_name.getText())) {
            return false;
        }
        if (!RegexUtil.isMobile(edit_custom_phone.getText().toString())) {
            return false;
        }
        return true;
    }

    /**
     * A true value returns at once and changes nothing; false hides the delete and contacts
     * buttons and disables every input.
     */
    public void setEditable(boolean editable) {
        if (editable) return;
        delete.setVisibility(View.INVISIBLE);
        edit_custom_name.setEnabled(editable);
        edit_custom_phone.setEnabled(editable);
        text_select_sfz.setEnabled(editable);
        edit_sfz_code.setEnabled(editable);
        etSpRemarks.setEnabled(editable);
        text_read_tel.setVisibility(editable ? VISIBLE : INVISIBLE);//读取通讯录
    }

    /**
     * Position among the parent's children, so it moves as earlier blocks are removed, and it is
     * -1 if this view is no longer in the parent.
     */
    private int getCurrentNo() {
        return parent.indexOfChild(this);
    }

    /**
     * Index is zero-based, so 0 shows 同住人1 and 2 shows 同住人3.
     */
    public void setTitle(int index) {
        title.setText("同住人" + (++index));//同住人1，2,3...
    }

    /**
     * Built on the first ID-type tap and reused after that.
     */
    private ArrayAdapter<String> typeAdapter;

    private AlertDialog zjTypeDialog;

    SimpleWatcher text_lis = new SimpleWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Shows the remarks length against 100, e.g. 12 characters give "12/100".
            tvETLength.setText(s.length() + "/100");
        }
    };


    /**
     * Forwards activity results so the strip can pick up the photo requested through takePic.
     */
    public void onTZRResult(int requestCode, int resultCode, Intent data) {
        shenfenzheng.onActivityResult(requestCode, resultCode, data);
    }

    //同住人界面的事件监听
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.delete_item:
                    // The block removes itself first and only then tells the listener, so the host
                    // sees the parent without this child.
                    parent.removeView(TongZRView.this);
                    mListener.deleted();
                    break;
                case R.id.text_select_sfz:
                    if (typeAdapter == null) {
                        // Rows are grey except the one whose text matches the current selection,
                        // which is highlighted in the title-bar colour.
                        typeAdapter = new ArrayAdapter<String>(mContext, R.layout.item_list_popupwindow,
                                R.id.appartment_name, Arrays.asList(mContext.getResources().getStringArray(R.array.zhengjian_entry))) {
                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                View view = super.getView(position, convertView, parent);
                                TextView name = (TextView) view.findViewById(R.id.appartment_name);
                                name.setTextColor(Color.GRAY);
                                if (TextUtils.equals(getItem(position), text_select_sfz.getText()))
                                    name.setTextColor(ContextCompat.getColor(getContext(), R.color.textcolor_titlebar_right));
                                return view;
                            }
                        };
                    }
                    if (zjTypeDialog == null) {
                        // Casts the context to Activity, so this block must be created with an
                        // Activity context.
                        zjTypeDialog = HintDialog.getListDialog((Activity) mContext, "选择证件类型",
                                typeAdapter, new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The chosen label is stored as plain text; getTZRData
                                        // maps it back to a type code.
                                        text_select_sfz.setText(parent.getAdapter().getItem(position) + "");
                                        zjTypeDialog.dismiss();
                                    }
                                });
                    }
                    zjTypeDialog.show();
                    break;
                case R.id.text_read_tel:
                    mListener.takeConnectPeople(getCurrentNo());
                    break;
            }
        }
    };

    /**
     * Events the host must handle; the index arguments come from getCurrentNo.
     */
    interface TZRViewListener {
        void takeConnectPeople(int no);

        void deleted();

        void takePic(int no);
    }

    /**
     * 封装同住人对象
     */
    public TongZR getTZRData() {
        // Unlike checkInfo, only checks that name and phone are present, not the phone format; the
        // toast joins the block title and the field's hint.
        if (MyTextHelper.isEmpty(edit_custom_name.getText().toString())) {
            Toast.makeText(mContext, title.getText() + " " + edit_custom_name.getHint(), Toast.LENGTH_SHORT).show();
            return null;
        } else if (MyTextHelper.isEmpty(edit_custom_phone.getText().toString())) {
            Toast.makeText(mContext, title.getText() + " " + edit_custom_phone.getHint(), Toast.LENGTH_SHORT).show();
            return null;
        } else {
            TongZR tempPeople = new TongZR();
            List<TongZR.Picture> picList = new ArrayList<>();
            Map<Integer, ImageHorizontalScrollView.Picture> pics = shenfenzheng.getPhotoPath();
            // Picture order follows the map's iteration order, not the order shown in the strip.
            for (Map.Entry<Integer, ImageHorizontalScrollView.Picture> entry : pics.entrySet()) {
                picList.add(new TongZR.Picture(entry.getValue().getId(), entry.getValue().getUrl()));
            }
            tempPeople.setPictureList(picList);
            tempPeople.setRoommate_name(edit_custom_name.getText().toString());
            tempPeople.setRoommate_phone(edit_custom_phone.getText().toString());
            // Only the label 身份证 maps to "id"; every other label maps to "passport".
            tempPeople.setRoommate_idtype(text_select_sfz.getText().toString().equals("身份证") ? "id" : "passport");
            tempPeople.setRoommate_idnumber(edit_sfz_code.getText().toString());
            tempPeople.setRoommate_comment(etSpRemarks.getText().toString());
            return tempPeople;
        }
    }
}
