// Stand-in for the mall's server: the picture uploads.
package mallserver;

import java.util.ArrayList;
import java.util.List;

/**
 * /shop/UploadFile and /shop/UploadFileMore: multipart calls with file parts named "files"; the
 * files are kept in the store and served at /upload/name.
 */
public class UploadApi {
    public static void register(Routes r) {
        // One URL answers the call: the last file's (the app's screens send one picture a call).
        r.post("/shop/UploadFile", call -> {
            List<String> urls = save(call);
            return urls.get(urls.size() - 1);
        });
        r.post("/shop/UploadFileMore", call -> String.join(",", save(call)));
    }

    private static List<String> save(Call call) {
        call.requireUser();
        List<String> urls = new ArrayList<>();
        for (Multipart.Part part : call.files()) {
            if ("files".equals(part.name)) {
                int dot = part.filename.lastIndexOf('.');
                String name = call.store().saveFile(dot < 0 ? "" : part.filename.substring(dot).toLowerCase(), part.data);
                call.log("stored upload " + part.filename + " as " + name);
                urls.add(call.url("/upload/" + name));
            }
        }
        if (urls.isEmpty()) {
            throw new ApiError(400, "请选择图片");
        }
        return urls;
    }
}
