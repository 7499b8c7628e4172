// Stand-in for the mall's server: the endpoints of the shopping cart.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/**
 * The user's cart rows with their goods and SKU, a row's quantity (1 to the SKU's stock) and
 * removing rows. Adding goods is GoodsApi's.
 */
public class CartApi {
    public static void register(Routes r) {
        r.post("/shop/Cart", CartApi::cart);
        r.post("/shop/CartSetting", CartApi::setting);
    }

    private static JsonObject sku(Call call, JsonObject row) {
        for (JsonElement s : call.store().find("goods", "id", row.get("goodsId").getAsInt()).getAsJsonArray("skus")) {
            if (s.getAsJsonObject().get("id").getAsInt() == row.get("skuId").getAsInt()) {
                return s.getAsJsonObject();
            }
        }
        throw new ApiError(400, "商品不存在");
    }

    /** {upper_shelf: [{id, skuId (as strings), productId, quantity, price, productName, skuName, imgPath, stock}]}. */
    static Object cart(Call call) {
        int userId = call.requireUser().get("id").getAsInt();
        JsonArray rows = new JsonArray();
        for (JsonElement e : call.store().table("cart")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userId").getAsInt() == userId) {
                JsonObject goods = call.store().find("goods", "id", row.get("goodsId").getAsInt());
                JsonObject sku = sku(call, row);
                JsonObject item = new JsonObject();
                item.addProperty("id", row.get("id").getAsString());
                item.addProperty("skuId", row.get("skuId").getAsString());
                item.add("productId", row.get("goodsId"));
                item.add("quantity", row.get("quantity"));
                item.add("price", sku.get("price"));
                item.add("productName", goods.get("name"));
                item.add("skuName", sku.get("name"));
                item.addProperty("imgPath", call.img(goods.getAsJsonArray("images").get(0).getAsString()));
                item.add("stock", sku.get("stock"));
                rows.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("upper_shelf", rows);
        return data;
    }

    /** type quantity_adjusted: row id gets quantity; type empty_delete_baby: the rows of id "5,9" go (absent ones are skipped). */
    static Object setting(Call call) {
        int userId = call.requireUser().get("id").getAsInt();
        if ("quantity_adjusted".equals(call.str("type"))) {
            JsonObject row = call.store().find("cart", "id", call.integer("id"));
            if (row == null || row.get("userId").getAsInt() != userId) {
                throw new ApiError(400, "商品不存在");
            }
            int quantity = call.integer("quantity");
            if (quantity < 1) {
                throw new ApiError(400, "参数错误");
            }
            if (quantity > sku(call, row).get("stock").getAsInt()) {
                throw new ApiError(400, "库存不足");
            }
            row.addProperty("quantity", quantity);
            return "修改成功";
        }
        if ("empty_delete_baby".equals(call.str("type"))) {
            List<String> ids = Arrays.asList(call.str("id").split(","));
            JsonArray cart = call.store().table("cart");
            for (int k = cart.size() - 1; k >= 0; k--) {
                JsonObject row = cart.get(k).getAsJsonObject();
                if (row.get("userId").getAsInt() == userId && ids.contains(row.get("id").getAsString())) {
                    cart.remove(k);
                }
            }
            return "删除成功";
        }
        throw new ApiError(400, "参数错误");
    }
}
