package com.weldanor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.weldanor.libasynctask.BaseTask;
import com.weldanor.utils.db.UpdateUtils;
import com.weldanor.utils.db.embeded.DB;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

/**
 * Stand-in for the maker's library (com.weldanor.utils): general helpers and the drug database
 * update from the maker's server.
 */
public class Utils {
    public static final Locale PL = new Locale("pl", "PL");

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void doUpdate(Context context) {
        doUpdate(context, null);
    }

    /**
     * Downloads the drug database and installs it in the background; offline it only says that the
     * internet is needed. Once installed, the given activity (if any) is started anew in place of
     * the context's. A failed download or install keeps the old database and says so.
     */
    public static void doUpdate(Context context, Class<? extends Activity> restart) {
        if (!isNetworkAvailable(context)) {
            FragmentDialogUtil.showOneAnswerInfoDialogWithTitle(context, context.getString(R.string.lookOut),
                    context.getString(R.string.TurnOnInternetToUpdateDb), null, Gravity.CENTER);
            return;
        }
        String url = UpdateUtils.Application.getDbUrl(context);
        new BaseTask<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    DB.install(context, download(url));
                    return true;
                } catch (IOException | RuntimeException e) {
                    SentryUtils.logSentryHttpError(context, e, "Update", "Database update failed", null);
                    return false;
                }
            }

            @Override
            public void setDataAfterLoading(Boolean installed) {
                Toast.makeText(context, installed ? R.string.updateDone : R.string.updateFailed, Toast.LENGTH_SHORT).show();
                if (installed && restart != null && context instanceof Activity) {
                    context.startActivity(new Intent(context, restart));
                    ((Activity) context).finish();
                }
            }
        }.startAsync();
    }

    private static String download(String url) throws IOException {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
