/*
 * Holds five identifiers and turns them, together with the current time, into one comma-separated
 * header line. Each call stamps the line afresh.
 */
package app.crash;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import deviceinfo.StringUtil;

public final class SdkInfoHeader {
    public final String appId;
    public final String sessionId;
    public final String userId;
    public final String deviceId;
    public final String tokenId;

    public SdkInfoHeader(String appId, String sessionId, String userId, String deviceId, String tokenId) {
        this.appId = appId;
        this.sessionId = sessionId;
        this.userId = userId;
        this.deviceId = deviceId;
        this.tokenId = tokenId;
    }

    @Override
    public final String toString() {

        // The pattern gives a 17-digit stamp from year down to milliseconds, in the default time
        // zone, so each call carries the time of that call.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");

        StringBuffer result = new StringBuffer(df.format(Calendar.getInstance().getTime())).append("," + this.appId);
        result.append("," + this.sessionId);
        // This literal holds a comma, so it adds two fields, a tag and a version, between the
        // session id and the three ids.
        result.append(",APPSecuritySDK-ALIPAYSDK,3.4.0.202311031119");

        // Long ids are cut to their first 20 characters.
        result.append("," + (StringUtil.isBlank(userId) || userId.length() < 20 ? userId : userId.substring(0, 20)));

        // Same rule as for userId: a 32-character id keeps characters 0 to 19, while a blank id or
        // one under 20 characters is appended unchanged.
        result.append("," + (StringUtil.isBlank(deviceId) || deviceId.length() < 20 ? deviceId : deviceId.substring(0, 20)));

        result.append("," + (StringUtil.isBlank(tokenId) || tokenId.length() < 20 ? tokenId : tokenId.substring(0, 20)));

        return result.toString();
    }
}
