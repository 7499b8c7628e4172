/*
 * The constructor adds one selectable text per SKU and routes every control to the shared onClick.
 * onClick first checks whether the view is a SKU chip; if so and the SKU has stock, it becomes the
 * chosen SKU, the quantity is clamped and the price, stock and chosen labels are updated. A switch
 * on the view id then handles close, minus, plus and confirm. Confirm needs a chosen SKU and
 * either calls the details screen's sendAddShopping or opens ShopOrderActivity with the SKU id and
 * quantity.
 */
package com.jalnotor.yidastore.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.shop.ShopDetailsActivity;
import com.jalnotor.yidastore.shop.ShopOrderActivity;
import com.jalnotor.yidastore.shop.bean.DetailsGoodsBean;
import com.jalnotor.yidastore.shop.bean.ShopDetailsBean;
import com.jalnotor.yidastore.utils.ToastUtils;
import com.zhy.http.okhttp.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet to choose a SKU and a quantity (1 up to the SKU's stock), then add them to the
 * cart (type 0) or buy them now (type 1).
 */
public class ShoppingDialog extends Dialog implements View.OnClickListener {
    private ShopDetailsActivity activity;
    private int type;
    private List<DetailsGoodsBean> skus;
    /**
     * Runs parallel to skus, so index i in both refers to the same SKU, which onClick relies on
     * through indexOf.
     */
    private List<View> skuViews = new ArrayList<>();
    /**
     * Null until a chip with stock is tapped; plus and confirm refuse to act until then.
     */
    private DetailsGoodsBean sku;
    /**
     * Starts at 1 even before any SKU is chosen; minus never takes it below 1.
     */
    private int quantity = 1;
    private TextView tvPrice;
    private TextView tvStock;
    private TextView tvChosen;
    private TextView tvQuantity;

    public ShoppingDialog(ShopDetailsActivity activity, ShopDetailsBean bean, int type) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.type = type;
        skus = bean.getSkus();
        setContentView(R.layout.dialog_shopping);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvPrice = findViewById(R.id.tv_shopping_price);
        tvStock = findViewById(R.id.tv_shopping_stock);
        tvChosen = findViewById(R.id.tv_shopping_chosen);
        tvQuantity = findViewById(R.id.tv_shopping_quantity);
        // Uses the first banner's path, so the banner list must not be empty.
        GlideUtils.setUrl(activity, findViewById(R.id.iv_shopping_img), bean.getBanners().get(0).getPath());
        // Shows the goods' sale price until a SKU is chosen, which replaces it with the SKU's own
        // price.
        tvPrice.setText("¥" + bean.getSalePrice());
        ViewGroup group = findViewById(R.id.gl_shopping_sku);
        for (DetailsGoodsBean s : skus) {
            TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_shopping_sku, group, false);
            // Out-of-stock SKUs still get a chip, with "（无货）" appended; tapping one only shows a
            // toast.
            view.setText(s.getStock() > 0 ? s.getName() : s.getName() + "（无货）");
            view.setOnClickListener(this);
            group.addView(view);
            skuViews.add(view);
        }
        ((Button) findViewById(R.id.bt_shopping_ok)).setText(type == 0 ? "加入购物车" : "立即购买");
        findViewById(R.id.bt_shopping_ok).setOnClickListener(this);
        findViewById(R.id.iv_shopping_close).setOnClickListener(this);
        findViewById(R.id.tv_shopping_minus).setOnClickListener(this);
        findViewById(R.id.tv_shopping_plus).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A view that is not a chip gives -1 and goes straight to the switch.
        int index = skuViews.indexOf(view);
        if (index >= 0) {
            // A sold-out chip returns early, leaving the selection, the labels and the quantity as
            // they were.
            if (skus.get(index).getStock() < 1) {
                ToastUtils.showShort(activity, "该规格暂时无货");
                return;
            }
            sku = skus.get(index);
            // Clamps to the new SKU's stock: a quantity of 4 followed by a SKU with stock 2
            // becomes 2.
            quantity = Math.min(quantity, sku.getStock());
            for (View v : skuViews) {
                // Marks only the tapped chip as selected and clears the rest.
                v.setSelected(v == view);
            }
            tvPrice.setText("¥" + sku.getPrice());
            tvStock.setText("库存" + sku.getStock() + "件");
            tvChosen.setText("已选：" + sku.getName());
        }
        switch (view.getId()) {
            case R.id.iv_shopping_close:
                dismiss();
                break;
            case R.id.tv_shopping_minus:
                // At 1 the tap does nothing.
                if (quantity > 1) quantity--;
                break;
            // Plus needs a chosen SKU and stays below its stock: with stock 3, quantity 2 becomes
            // 3 and quantity 3 shows a low-stock toast.
            case R.id.tv_shopping_plus:
                if (sku == null) {
                    ToastUtils.showShort(activity, "请选择规格");
                } else if (quantity >= sku.getStock()) {
                    ToastUtils.showShort(activity, "库存不足");
                } else {
                    quantity++;
                }
                break;
            case R.id.bt_shopping_ok:
                if (sku == null) {
                    ToastUtils.showShort(activity, "请选择规格");
                    return;
                }
                if (type == 0) {
                    // The SKU and product ids are Strings parsed here; text that is not a number
                    // makes Integer.parseInt throw NumberFormatException.
                    activity.sendAddShopping(quantity, Integer.parseInt(sku.getId()), Integer.parseInt(sku.getProductId()));
                } else {
                    // Buy-now passes the single SKU as the text "[[id,quantity]]", so id 15 with
                    // quantity 2 gives "[[15,2]]".
                    activity.startActivity(new Intent(activity, ShopOrderActivity.class).putExtra("skuAndNum", "[[" + sku.getId() + "," + quantity + "]]"));
                }
                dismiss();
                break;
        }
        // Runs after every branch except the early returns, so the quantity label matches quantity
        // after each handled tap.
        tvQuantity.setText(String.valueOf(quantity));
    }
}
