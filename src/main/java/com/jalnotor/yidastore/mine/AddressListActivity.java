/*
 * Lists the user's saved addresses and handles their adding, editing and deletion. init builds the
 * list and calls loadData. returnData separates the replies by request code: 0 is the address list
 * and 1 is a finished delete, which triggers a reload. Add and edit open EditAddressActivity for a
 * result, and a RESULT_OK reply reloads the list. When launched with type 1, tapping a row hands
 * that address back to the caller and closes the screen.
 */
package com.jalnotor.yidastore.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.mine.bean.AddressListBean;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.Util;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The user's addresses: add, edit, delete; with extra type=1 a tapped address is returned in the
 * "data" extra.
 */
public class AddressListActivity extends BaseActivity<MineP> {
    /**
     * Filled only from the list reply; the adapter reads it directly by index.
     */
    private final List<AddressListBean.ListBean> list = new ArrayList<>();
    /**
     * The default address id from the list reply; rows whose id matches show the default label.
     */
    private int defaultId;
    private AddressAdapter adapter;
    private TextView tvEmpty;

    @Override
    protected void initVariables() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void init() {
        presenter = new MineP(this, this);
        ((TextView) findViewById(R.id.tv_title)).setText("收货地址");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Request code 0 here is the activity result code; it is not the presenter's reply code
        // that returnData receives.
        findViewById(R.id.bt_add).setOnClickListener(v -> startActivityForResult(new Intent(this, EditAddressActivity.class), 0));
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rvAddress = findViewById(R.id.rv_address);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter();
        rvAddress.setAdapter(adapter);
        loadData();
    }

    /**
     * Every request carries the security code for its own endpoint and the stored login token, or
     * an empty string if none is stored.
     */
    private Map<String, Object> params(String url) {
        Map<String, Object> map = new TreeMap<>();
        map.put(UrlCodeConfig.SECURITY_CODE, Util.getSecurityCode(MainActivity.mList, url));
        map.put(UrlCodeConfig.TOKEN, PreferenceUtils.getPrefString(this, PreferenceKey.token, ""));
        return map;
    }

    private void loadData() {
        presenter.getAddress(params(ApiConfig.SEND_ADDRESS_LIST));
    }

    @Override
    public void returnData(int requestCode, Object data) {
        // Code 0 carries the full list, so the old rows are cleared before the new ones are added.
        if (requestCode == 0) {
            AddressListBean bean = (AddressListBean) data;
            list.clear();
            list.addAll(bean.getList());
            defaultId = bean.getAddressId();
            adapter.notifyDataSetChanged();
            // The empty hint is shown only when the reply holds no addresses.
            tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (requestCode == 1) {
            showShortToast("删除成功");
            loadData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the editor saved something; backing out of it leaves the list as it
        // is.
        if (resultCode == RESULT_OK) {
            loadData();
        }
    }

    private class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract;
            // rows look up their views on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(AddressListActivity.this).inflate(R.layout.item_address, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AddressListBean.ListBean bean = list.get(position);
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.tv_address_name)).setText(bean.getReceiverName() + "　" + bean.getReceiverPhone());
            ((TextView) item.findViewById(R.id.tv_address_text)).setText(bean.getAddrProvince() + bean.getAddrCity() + bean.getAddrArea() + "　" + bean.getAddrDetail());
            // Compares the row's id with the default id from the latest list reply.
            item.findViewById(R.id.tv_address_default).setVisibility(bean.getId() == defaultId ? View.VISIBLE : View.GONE);
            item.setOnClickListener(v -> {
                // Without type 1, tapping a row does nothing.
                if (getIntent().getIntExtra("type", 0) == 1) {
                    setResult(RESULT_OK, new Intent().putExtra("data", bean));
                    finish();
                }
            });
            // Passes the address and whether it is the default, so the editor can set its default
            // checkbox.
            item.findViewById(R.id.tv_address_edit).setOnClickListener(v -> startActivityForResult(new Intent(AddressListActivity.this, EditAddressActivity.class)
                    .putExtra("data", bean).putExtra("isDefault", bean.getId() == defaultId), 0));
            // Sends the delete at once, with no confirmation; the reply with code 1 brings the
            // toast and the reload.
            item.findViewById(R.id.tv_address_delete).setOnClickListener(v -> {
                Map<String, Object> map = params(ApiConfig.SEND_ADDRESS_DEL);
                map.put("id", bean.getId());
                presenter.getAddressDel(map);
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
