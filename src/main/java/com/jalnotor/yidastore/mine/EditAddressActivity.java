/*
 * Edits or creates one address. When the "data" extra is present, the form is filled from it and
 * saving updates that address; otherwise saving creates one with id "0". Tapping the region field
 * clears the region and starts a chain of pick dialogs. Each server reply of region names (codes 2
 * and 3) opens a dialog titled for the current level. Each pick stores the name and asks for the
 * next level's children. A save reply (code 5) returns RESULT_OK and closes the screen.
 */
package com.jalnotor.yidastore.mine;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.mine.bean.AddressListBean;
import com.jalnotor.yidastore.mine.bean.ThreeAddressListBean;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.Util;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Adds an address, or edits the one in the "data" extra; the region is picked level by level
 * (provinces by POST, cities and districts by GET) and the caller gets RESULT_OK once it is saved.
 */
public class EditAddressActivity extends BaseActivity<MineP> {
    /**
     * Dialog titles for levels 0 to 2: province, city, district.
     */
    private static final String[] LEVELS = {"选择省份", "选择城市", "选择区县"};
    /**
     * The picked names, indexed by level; save requires all three, and checks region[2] because it
     * is filled last.
     */
    private final String[] region = new String[3];
    /**
     * The level the next reply's dialog will fill; it runs from 0 to 2 and is reset to 0 on each
     * new pick.
     */
    private int level;
    private AddressListBean.ListBean bean;
    private EditText etName;
    private EditText etPhone;
    private EditText etDetail;
    private TextView tvRegion;
    private CheckBox cbDefault;

    @Override
    protected void initVariables() {
        bean = (AddressListBean.ListBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void init() {
        presenter = new MineP(this, this);
        ((TextView) findViewById(R.id.tv_title)).setText(bean == null ? "新增收货地址" : "编辑收货地址");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etDetail = findViewById(R.id.et_detail);
        tvRegion = findViewById(R.id.tv_region);
        cbDefault = findViewById(R.id.cb_default);
        if (bean != null) {
            etName.setText(bean.getReceiverName());
            etPhone.setText(bean.getReceiverPhone());
            etDetail.setText(bean.getAddrDetail());
            region[0] = bean.getAddrProvince();
            region[1] = bean.getAddrCity();
            region[2] = bean.getAddrArea();
            tvRegion.setText(region[0] + " " + region[1] + " " + region[2]);
            // The default flag comes from the caller's isDefault extra, since the address itself
            // does not carry it.
            cbDefault.setChecked(getIntent().getBooleanExtra("isDefault", false));
        }
        tvRegion.setOnClickListener(v -> {
            // Starting a new pick wipes all three levels, so backing out of a dialog midway leaves
            // the region empty and save is refused.
            Arrays.fill(region, null);
            tvRegion.setText("");
            level = 0;
            Map<String, String> map = params(ApiConfig.SEND_ADDRESS_THREE);
            // Parent id "0" asks for the top level, the provinces.
            map.put("pid", "0");
            presenter.getAddressThree1(map, 2);
        });
        findViewById(R.id.bt_save).setOnClickListener(v -> save());
    }

    private Map<String, String> params(String url) {
        Map<String, String> map = new TreeMap<>();
        map.put(UrlCodeConfig.SECURITY_CODE, Util.getSecurityCode(MainActivity.mList, url));
        map.put(UrlCodeConfig.TOKEN, PreferenceUtils.getPrefString(this, PreferenceKey.token, ""));
        return map;
    }

    @Override
    public void returnData(int requestCode, Object data) {
        if (requestCode == 2 || requestCode == 3) {
            List<ThreeAddressListBean.ListBean> list = ((ThreeAddressListBean) data).getList();
            // A reply with no list opens no dialog, and the pick stops at the current level.
            if (list == null) {
                return;
            }
            String[] names = new String[list.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = list.get(i).getName();
            }
            new AlertDialog.Builder(this).setTitle(LEVELS[level]).setItems(names, (dialog, which) -> {
                // Level is read when the item is tapped, and it still matches this dialog because
                // the next request is sent only after the tap.
                region[level] = names[which];
                if (level < 2) {
                    level++;
                    Map<String, String> map = params(ApiConfig.SEND_ADDRESS_THREE);
                    // The chosen item's id becomes the parent of the next level. For example,
                    // picking a province at level 0 stores region[0], moves to level 1 and
                    // requests its cities.
                    map.put("pid", "" + list.get(which).getId());
                    presenter.getAddressThree(map, 3);
                } else {
                    // Only after the district is picked does the field show the full region.
                    tvRegion.setText(region[0] + " " + region[1] + " " + region[2]);
                }
            }).show();
        } else if (requestCode == 5) {
            showShortToast("保存成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String detail = etDetail.getText().toString().trim();
        // All text fields must be non-empty after trimming, and the region must be complete.
        if (name.isEmpty() || phone.isEmpty() || detail.isEmpty() || region[2] == null) {
            showShortToast("请填写完整的地址信息");
            return;
        }
        Map<String, String> map = params(ApiConfig.SEND_ADDRESS_ADD);
        // Id "0" marks a new address; an edit sends the existing id.
        map.put("id", bean == null ? "0" : "" + bean.getId());
        map.put("receiverName", name);
        map.put("receiverPhone", phone);
        map.put("addrProvince", region[0]);
        map.put("addrCity", region[1]);
        map.put("addrArea", region[2]);
        map.put("addrDetail", detail);
        // The checkbox is sent as "1" or "0".
        map.put("isDefault", cbDefault.isChecked() ? "1" : "0");
        presenter.getAddressAdd(map);
    }
}
