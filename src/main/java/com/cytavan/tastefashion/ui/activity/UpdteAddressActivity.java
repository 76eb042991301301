/*
 * Edits one delivery address. initViews fills the form from an Adress in the launching intent's
 * bundle, and saveAddress builds a new Adress from the form, wraps it in an AdressList, turns it
 * into JSON with fastjson and hands it to SaveAddressTask. Before saving, the commit button checks
 * that all three fields are filled and that the phone has at most 11 characters. Tapping the
 * default row plays a spring scale animation on the check box and flips its state.
 */
package com.cytavan.tastefashion.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Adress;
import com.cytavan.tastefashion.model.AdressList;

import java.util.ArrayList;
import java.util.List;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.PageStatisticsHelper;
import unnamed.SaveAddressTask;
import unnamed.ScaleAnimationListener3;
import unnamed.ToastUtils;
import unnamed.ToggleValueRunnable;

/**
 * 修改收货地址
 * 
 */
public class UpdteAddressActivity extends BaseActivity {
	private Adress currentAddress;// 收货地址信息
	private EditText phoneEdit;
	private EditText nameEdit;
	private EditText addressEdit;
	private CheckBox defaultCheckBox;
	/**
	 * Replaced by a new SpringSystem on each playCheckAnimation call.
	 */
	private SpringSystem animatorManager;// 属性动画

	/**
	 * 动画效果事件方法
	 * 
	 * @param checkBox
	 *            CheckBox控件
	 */
	private void playCheckAnimation(View checkBox) {
		animatorManager = SpringSystem.create();// 实例化动画管理类
		Spring aniValue = animatorManager.createSpring();// 创建动画值
		aniValue.setSpringConfig(AppConfig.defaultSpringConfig);// 设置动画参数
		// 设置动画值修改监听器
		aniValue.addListener(new ScaleAnimationListener3(this, checkBox));
		// 创建一个通过属性动画设置值的Runnable
		ToggleValueRunnable action = new ToggleValueRunnable(this, aniValue);
		// The end value is set opposite to the spring's current value, 0 to 1 or back.
		// ToggleValueRunnable is then posted 50 ms later on a Handler bound to the calling
		// thread's looper.
		if (aniValue.getCurrentValue() == 0) {
			aniValue.setEndValue(1);
			new Handler().postDelayed(action, 50);
		} else {
			aniValue.setEndValue(0);
			new Handler().postDelayed(action, 50);
		}

	}

	/**
	 * 当activity被创建时信息调用方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_address);
		initViews();
	}

	/**
	 * 初始化用户界面元素
	 */
	@SuppressLint("NewApi")
	private void initViews() {
		setTitleText("编辑收货地址");
		// 这些控件使用软件渲染
		findViewById(R.id.view_line).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		findViewById(R.id.view_line1).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		findViewById(R.id.view_line2).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		phoneEdit = (EditText) findViewById(R.id.edittext_phone);
		nameEdit = (EditText) findViewById(R.id.edittext_name);
		addressEdit = (EditText) findViewById(R.id.edittext_address);
		defaultCheckBox = (CheckBox) findViewById(R.id.checkbox_default_address);
		Intent intent = getIntent();
		// The intent must carry a bundle under "INTENT_BUNDLE". The "Address" entry inside may be
		// missing, in which case the form stays empty and saving creates a new address.
		Bundle bundle = intent.getBundleExtra("INTENT_BUNDLE");
		currentAddress = (Adress) bundle.getSerializable("Address");
		if (currentAddress != null) {
			// Province, city and street text are joined with no separator and null parts are
			// skipped, so province "A", no city and address "B" give "AB".
			String address = "";
			if (currentAddress.getProvince() != null) {
				address += currentAddress.getProvince();
			}
			if (currentAddress.getCity() != null) {
				address += currentAddress.getCity();
			}
			if (currentAddress.getAddress() != null) {
				address += currentAddress.getAddress();
			}
			addressEdit.setText(address);
			phoneEdit.setText(currentAddress.getMobilePhone());
			nameEdit.setText(currentAddress.getReceiver());
			if (currentAddress.isDefaultAddress()) {
				defaultCheckBox.setChecked(true);
			} else {
				defaultCheckBox.setChecked(false);
			}
		}

	}

	/**
	 * 保存收货地址
	 */
	private void saveAddress() {
		Adress addressModel = new Adress();
		addressModel.setMobilePhone(AppUtils.formatInput(phoneEdit.getText()
				.toString().trim()));
		addressModel.setReceiver(AppUtils.formatInput(nameEdit.getText()
				.toString().trim()));
		addressModel.setAddress(AppUtils.formatInput(addressEdit.getText()
				.toString().trim()));
		// An address id of -1 marks an address that did not come in with the intent.
		if (currentAddress == null) {
			addressModel.setAddressID(-1);
		} else {
			addressModel.setAddressID(currentAddress.getAddressID());
		}
		// The type is always "家", whatever the loaded address had. Province and city are not set
		// on this model, only the combined address text.
		addressModel.setAddressType("家");
		addressModel.setDefaultAddress(defaultCheckBox.isChecked());
		// AppConfig.currentUser must be non-null here, or this line throws a NullPointerException.
		addressModel.setUserID(AppConfig.currentUser.getUserID());
		List<Adress> userAddressListInfo = new ArrayList<Adress>();
		userAddressListInfo.add(addressModel);

		AdressList userAddressInfo = new AdressList();
		userAddressInfo.setData(userAddressListInfo);
		// The single address goes into a list, and the list into AdressList, so the task gets the
		// whole wrapper as one JSON string.
		String jsonSerialize = JSON.toJSONString(userAddressInfo);
		new SaveAddressTask(this, null).execute(jsonSerialize);
	}

	/**
	 * 当按钮或控件被点击时信息调用方法
	 * 
	 * @param v
	 *            View控件
	 */
	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);
		switch (v.getId()) {
		case R.id.back:
			finish();
			// The back animations replace the default one because the call comes right after
			// finish().
			overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
			break;
		case R.id.linear_default:
			// The animation is started from the spring, and the check box's checked state is then
			// flipped by hand.
			playCheckAnimation(defaultCheckBox);
			if (defaultCheckBox.isChecked()) {
				defaultCheckBox.setChecked(false);
			} else {
				defaultCheckBox.setChecked(true);
			}
			break;
		case R.id.layout_commit:
			// 验证约束
			if (addressEdit.getText().toString().trim().equals("")
					|| phoneEdit.getText().toString().trim().equals("")
					|| nameEdit.getText().toString().trim().equals("")) {
				ToastUtils.showToast(getApplicationContext(), "请填写完整的收货信息~");
			} else {
				// Length is measured after trimming: an 11-character number passes and a
				// 12-character entry is rejected. Shorter entries are not rejected.
				if (phoneEdit.getText().toString().trim().length() > 11) {
					ToastUtils.showToast(getApplicationContext(),
							"手机号码不能大于11位~");
				} else {
					saveAddress();
				}
			}
			break;
		}
	}

	/**
	 * 后台暂停时调用
	 */
	@Override
	public void onPause() {
		super.onPause();
		// The same page name in onPageEnd and onPageStart keeps the two reports paired.
		PageStatisticsHelper.onPageEnd("UpdteAddressActivity");
	}

	/**
	 * 页面重新获取焦点时调用
	 */
	@Override
	public void onResume() {
		super.onResume();
		PageStatisticsHelper.onPageStart("UpdteAddressActivity");
	}
}
