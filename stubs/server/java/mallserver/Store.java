// Stand-in for the mall's server: its in-memory database, loaded from seed.json.
//
// Every top-level member of seed.json is a table: a JSON array of row objects with an int "id"
// (camelCase field names, money as strings with two decimals, images as file names in img/ that
// handlers turn into URLs with call.img(name)). Add a table by adding an array to seed.json, or
// just call table("name") (an absent table starts empty). Tables so far:
//   users      id, phone, nickname, headImg (file name or absolute URL), agentId, points (int),
//              balance ("0.00"), interest (int)
//   categories id, parentId (0 = first level), name, icon; goods belong to second-level ones
//   brands     id, name                 labels  id, name   (filters of the search)
//   banners    id, image, backColor ("#RRGGBB"), type + detail: "PRODUCT" goods id, "URL" web page
//              (file in img/ or absolute URL), "EXT" category name to search   (home banner)
//   goods      id, name, categoryId, brandId, labelId, price, marketPrice, sales, stock,
//              images [file names], video (file name or ""), description,
//              skus [{id, name ("红色 M"), price, stock}]  (sku ids are unique over all goods),
//              pointRate (optional: % of the price payable with points)
//   cart       id, userId, goodsId, skuId, quantity          (the users' cart rows)
//   addresses  id, userId, name, phone, province, city, district, detail, isDefault (0/1)
//   regions    id, parentId (0 = province), name      (the address picker's province / city / district)
//   orders     id, orderSn, userId, status ("unpaid" | "paid" = to ship | "shipped" = to receive |
//              "received" = to review | "done" | "cancelled"), items [{goodsId, skuId, name,
//              skuName, image, price, quantity}], address {name, phone, text}, couponId (user
//              coupon id or 0), points (int used), total (goods sum), payment (paid sum), freight,
//              remark, created ("yyyy-MM-dd HH:mm:ss"), express {company, number,
//              steps [{time, text}]} (shipped orders only)
//   couponTypes id, name                                   (kinds of the coupon centre)
//   coupons    id, typeId, name, money (off), minAmount (order sum it needs), goodsId (0 = any),
//              startDate, endDate ("yyyy-MM-dd"), total (how many can be taken)
//   userCoupons id, userId, couponId, orderId (0 = unused)  (coupons taken by a user)
//   comments   id, goodsId, skuName, userId, nickname, headImg, star (1-5), content,
//              images [urls or file names], created, optional addition: appendContent,
//              appendImages [file names], appendCreated ("yyyy-MM-dd"), orderId + skuId (only on
//              reviews written from an order; the order is "done" once each of its SKUs has one)
//   guarantees id, title, content                  (the shop's service promises on every goods)
//   notices    id, type (1 = system, 2 = order, 3 = activity), userId (0 = everyone), title,
//              content, created, readBy [userIds]
//   integrals  id, userId, title, points (int: + earned, - spent), created   (points records)
//   helps      id, title, answer (HTML)                     (help questions)
//   pages      id, name ("关于我们" | "用户协议" | "隐私政策"), content (HTML)
//   afterSales id, userId, orderId, productId (goodsId), skuId (the order item: the app names an
//              order item by its skuId, as OrdersItemBean.id / itemsId), refundway (1 = return and
//              refund, 2 = refund only), status (6 = applied, 9 = return agreed: buyer to send,
//              10 = sent back, 11 = shop received, 7 = refunded, 8 = refused, 5 = revoked), money
//              (AfterSaleApi.refundMoney of the item, = its refund_money), reason, desc, imgs [urls],
//              created, express {company, number, desc} (from 10), steps [{time, content}] (history)
//   settings   id, name ("ORDER" = return address, "CALLPHONE" = service phone), value [{name, title, value}]
//   searchHistory id, userId, content (a logged-in user's searched keywords, newest last; not seeded)
//   tokens     token, userId                   (not seeded: made by /shop/Login)
//   smsCodes   phone, code                     (not seeded: made by /shop/SendCode)
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Tables of Gson rows plus the uploaded files. Handlers run one at a time while holding the
 * store's lock; code outside a handler that reads or changes rows should synchronize on it too.
 */
public class Store {
    private final Path seed;
    private JsonObject tables;
    private final Map<String, byte[]> files = new HashMap<>();
    private int fileCount;

    Store(Path seed) {
        this.seed = seed;
        reset();
    }

    /** Reloads the tables from the seed and drops the uploaded files. */
    public synchronized void reset() {
        try {
            tables = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + seed.toAbsolutePath(), e);
        }
        files.clear();
    }

    /** The live rows of a table (created empty when absent). */
    public synchronized JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    /** The first row whose field equals value (compared as strings), or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        if (value == null) {
            return null;
        }
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(String.valueOf(value))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the highest "id" in the table (1 for an empty table). */
    public synchronized int nextId(String table) {
        int max = 0;
        for (JsonElement row : table(table)) {
            JsonElement id = row.getAsJsonObject().get("id");
            if (id != null) {
                max = Math.max(max, id.getAsInt());
            }
        }
        return max + 1;
    }

    /** Keeps an uploaded file and returns its new name (served at /upload/name). */
    public synchronized String saveFile(String extension, byte[] data) {
        String name = "u" + (++fileCount) + extension;
        files.put(name, data);
        return name;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }
}
