package server;

import com.sun.net.httpserver.HttpExchange;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in backend server: the version check at /photoproductionVersionUpdate. It
 * answers the latest version it is configured with, in XUpdate's default form, with the download
 * address on the host the request was sent to.
 */
public class UpdateHandler extends JsonHandler {
    private volatile int versionCode = 1;
    private volatile String versionName = "1.0.0";
    private volatile String modifyContent = "";

    @Override
    protected Object answer(HttpExchange exchange) {
        Map<String, Object> map = new LinkedHashMap<>();
        // XUpdate's default form also has UpdateStatus, ApkSize and ApkMd5, which this stub never
        // sends.
        map.put("Code", 0);
        map.put("Msg", "");
        map.put("VersionCode", versionCode);
        map.put("VersionName", versionName);
        map.put("ModifyContent", modifyContent);
        map.put("DownloadUrl", "http://" + exchange.getRequestHeaders().getFirst("Host")
                + "/files/photoproduction-" + versionName + ".apk");
        return map;
    }

    /** Sets the latest version the server answers. */
    public void setVersion(int versionCode, String versionName, String modifyContent) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.modifyContent = modifyContent;
    }
}
