/*
 * Fills one lock-password row from a LockPasswordBean: name, phone, validity period and remark
 * lines, a password line, and an on/off switch. Unlike the history row, the bean is registered as
 * observable field 0, so its own change notices reach onFieldChange and set dirty bits.
 * executeBindings tests those bits, adds local branch bits 0x10 to 0x80, and writes only the views
 * whose inputs changed. The click listener is only stored.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;

import vn.luongvo.widget.iosswitchview.SwitchView;

public class ItemLockPasswordBindingImpl extends ItemLockPasswordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that need an id but no expression get slots 7 to 9; the constructor passes them up as
     * sendPassword, changePassword and deletePassword.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.send_password, 7);
        sViewsWithIds.put(R.id.change_password, 8);
        sViewsWithIds.put(R.id.delete_password, 9);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;

    public ItemLockPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 to 6 for tagged views and 7 to 9 for the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemLockPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 of the watch table holds the bean after setBean registers it.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (SwitchView) bindings[2]
            );
        this.lockPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It lies inside both masks 0xd and 0x9, so a refresh
                // rewrites every text view and the switch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 routes to setEvent and id 2 to setBean; any other id returns false.
        if (4 == variableId) {
            setEvent((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.model.LockPasswordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(android.view.View.OnClickListener Event) {
        // Only stored in mEvent; no dirty bit is set and no rebind is requested.
        this.mEvent = Event;
    }

    public void setBean(com.dalvabex.xiaoshuidi.model.LockPasswordBean Bean) {
        // Registers this bean as observable field 0, so its later change notices come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.dalvabex.xiaoshuidi.model.LockPasswordBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.dalvabex.xiaoshuidi.model.LockPasswordBean Bean, int fieldId) {
        // Field id 0 means the whole object changed and marks 0x1, which refreshes every view.
        // Field id 3 marks only 0x4, which appears in mask 0xd but not 0x9, so only the switch is
        // refreshed. Other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags inside one lock lets notices that arrive during the
            // writes set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String beanEnable = null;
        java.lang.String beanUser_name = null;
        java.lang.String beanPwd_type = null;
        java.lang.String beanValid_period = null;
        java.lang.String beanRemark = null;
        java.lang.String beanPassword = null;
        boolean lockPasswordpwd_typeEquals1 = false;
        java.lang.String beanMobile = null;
        java.lang.String lockPasswordandroidStringEquals0String1PasswordDoor = null;
        com.dalvabex.xiaoshuidi.model.LockPasswordBean bean = mBean;
        java.lang.String lockPasswordBeanvalid_period1 = null;
        java.lang.String lockPasswordBeanpwd_type1 = null;
        java.lang.String lockPasswordBeanpassword1 = null;
        java.lang.String lockPasswordBeanuser_name1 = null;
        boolean beanEnableEquals1 = false;
        java.lang.String lockPasswordBeanremark1 = null;
        java.lang.String lockPasswordBeanmobile1 = null;

        // Mask 0xd is bean, field 3 or full refresh. ("1").equals tolerates a null enable, so a
        // null bean or any value other than "1" leaves the switch unchecked.
        if ((dirtyFlags & 0xdL) != 0) {
                if (bean != null) {
                    // read bean.enable
                    beanEnable = bean.getEnable();
                }


                // read ("1").equals(bean.enable)
                beanEnableEquals1 = ("1").equals(beanEnable);
            // The bits 0x20 and 0x10 are set only in the local copy to record which way enable
            // went; they are never written back to mDirtyFlags.
            if((dirtyFlags & 0xdL) != 0) {
                if(beanEnableEquals1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Mask 0x9 is bean or full refresh, so a field-3 notice alone skips these reads. Java
        // concatenation turns a null getter result into the text null, so with a null bean each
        // line shows its label followed by null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (bean != null) {
                    // read bean.valid_period
                    beanValid_period = bean.getValid_period();
                    // read bean.pwd_type
                    beanPwd_type = bean.getPwd_type();
                    // read bean.remark
                    beanRemark = bean.getRemark();
                    // read bean.user_name
                    beanUser_name = bean.getUser_name();
                    // read bean.mobile
                    beanMobile = bean.getMobile();
                }


                // read ("有效期：") + (bean.valid_period)
                lockPasswordBeanvalid_period1 = ("有效期：") + (beanValid_period);


                // read ("备注：") + (bean.remark)
                lockPasswordBeanremark1 = ("备注：") + (beanRemark);


                // read ("备注名：") + (bean.user_name)
                lockPasswordBeanuser_name1 = ("备注名：") + (beanUser_name);


                // read ("手机号：") + (bean.mobile)
                lockPasswordBeanmobile1 = ("手机号：") + (beanMobile);


                // read bean.pwd_type.equals("1")
                if (beanPwd_type != null) {
                    // Only exactly "1" selects the door-card label; a null or any other pwd_type
                    // keeps false and selects the password label.
                    lockPasswordpwd_typeEquals1 = beanPwd_type.equals("1");
                }
            // Sets 0x80 for the door-card branch or 0x40 for the password branch, so the next
            // block builds only the string that will be shown.
            if((dirtyFlags & 0x9L) != 0) {
                if(lockPasswordpwd_typeEquals1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Reached only when one branch bit was set, which happens only under mask 0x9. For
        // example, pwd_type "1" with password "123" sets 0x80 and produces the door-card label
        // followed by 123.
        if ((dirtyFlags & 0xc0L) != 0) {

            if (bean != null) {
                // read bean.password
                beanPassword = bean.getPassword();
            }

            if ((dirtyFlags & 0x80L) != 0) {
                // read ("门卡：") + (bean.password)
                lockPasswordBeanpassword1 = ("门卡：") + (beanPassword);
            }

            if ((dirtyFlags & 0x40L) != 0) {
                // read ("密码：") + (bean.password)
                lockPasswordBeanpwd_type1 = ("密码：") + (beanPassword);
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {

                // read bean.pwd_type.equals("1") ? "门卡：" + bean.password : "密码：" + bean.password
                lockPasswordandroidStringEquals0String1PasswordDoor = lockPasswordpwd_typeEquals1 ? lockPasswordBeanpassword1 : lockPasswordBeanpwd_type1;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // All five text views are written together whenever the bean or a full refresh is
            // pending.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lockPassword, lockPasswordandroidStringEquals0String1PasswordDoor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, lockPasswordBeanuser_name1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, lockPasswordBeanmobile1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, lockPasswordBeanvalid_period1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, lockPasswordBeanremark1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Sits under mask 0xd, so a field-3 notice moves only the switch and the texts keep
            // their previous values.
            this.switchView.setChecked(beanEnableEquals1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
