/*
 * Static helpers that check a seven-digit number against its leading check digit, and fetch a drug
 * description over HTTPS as plain text.
 */
package com.weldanor.ciazaPlus;

import android.content.Context;
import android.util.Log;

import com.weldanor.utils.SentryUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.db.UpdateUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.lang3.StringUtils;

public class Util {
    /**
     * Accepts only seven digits with a non-zero first digit. The first digit must equal the sum of
     * each later digit times its position (1 to 6), mod 11. Example: "5425740" gives
     * 4·1+2·2+5·3+7·4+4·5+0·6 = 71, and 71 mod 11 = 5, which matches the leading 5. A remainder of
     * 10 can never match a single digit.
     */
    public static boolean isPwz(CharSequence pwz){
        if(!StringUtils.isNumeric(pwz) || pwz.length()!=7 || pwz.toString().startsWith("0"))
            return false;
        else{
            byte control = (byte)Character.getNumericValue(pwz.charAt(0));
            int wynik=0;
            for(int i=1 ; i<pwz.length();i++){
                wynik+=Character.getNumericValue(pwz.charAt(i))*i;
            }
            return control == wynik%11 && Integer.parseInt(pwz.toString()) != 0;
        }
    }

    /**
     * Returns an empty string when offline, on a response other than 200, or on an IOException. An
     * IOException is also logged and sent to Sentry with the gid and URL.
     */
    public static String getDescrFromInternet(Context context, int gid){
        String desc = "";
        String urlStr = UpdateUtils.Application.getDescrFromInternetUrl(context, gid);
        Log.d("DRUG_DESCR", urlStr);
        HttpsURLConnection httpConn = null;
        try{
            if(Utils.isNetworkAvailable(context)) {
                URL u = new URL(urlStr);
                httpConn = (HttpsURLConnection) u.openConnection();
                httpConn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                httpConn.setRequestProperty("Accept", "application/json");
                httpConn.setRequestMethod("GET");

                httpConn.connect();
                StringBuilder result = new StringBuilder();
                if (httpConn.getResponseCode() == 200) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), StandardCharsets.UTF_8));
                    String line;
                    while ((line = br.readLine()) != null)
                        result.append(line).append("\n");
                    br.close();
                    // Each line gets a newline appended, and trim then drops the last one along
                    // with any outer whitespace.
                    desc = result.toString().trim();
                }
            }
        }catch (IOException ex){
            Log.e("DescrError", ex.getMessage(), ex);
            HashMap<String, String> data = new HashMap<>();
            data.put("gid", String.valueOf(gid));
            data.put("url", urlStr);
            SentryUtils.logSentryHttpError(context, ex, "Pobieranie opisów", "Błąd pobierania opisów leków z internetu.", data);
        }finally {
            if(httpConn != null)
                httpConn.disconnect();
        }
        return desc;
    }
}
