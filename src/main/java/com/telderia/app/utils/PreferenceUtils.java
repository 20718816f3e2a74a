package com.telderia.app.utils;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.telderia.app.activity.AppConfig;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.network.apis.SubscriptionApi;
import com.telderia.app.network.model.ActiveStatusNew;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks of the subscription stored in the SUBS_* preferences, which SplashScreenActivity and
 * ActiveDeviceActivity write from the server's active-status answer.
 */
public class PreferenceUtils {

    /**
     * True only when the stored status is "active" and the stored expiry time (unix seconds, as
     * the server sends it in expire_time) is still in the future. Nothing stored means not valid.
     */
    public static boolean isValid(Context context) {
        PrefManager prefManager = new PrefManager(context);
        if (!"active".equals(prefManager.getString("SUBS_COLUMN_STATUS"))) {
            return false;
        }
        long expireMillis = expireMillis(prefManager);
        return expireMillis > 0 && expireMillis > System.currentTimeMillis();
    }

    private static long expireMillis(PrefManager prefManager) {
        String expire = prefManager.getString("SUBS_COLUMN_EXPIRE_TIME_ST");
        if (expire != null) {
            try {
                long value = Long.parseLong(expire.trim());
                // Thirteen or more digits are already milliseconds.
                return value >= 100_000_000_000L ? value : value * 1000L;
            } catch (NumberFormatException ignored) {
                // fall back to the shortened int below
            }
        }
        // SUBS_COLUMN_EXPIRE_TIME_INT holds the first nine digits of the seconds value.
        int shortened = prefManager.getInt("SUBS_COLUMN_EXPIRE_TIME_INT");
        return shortened > 0 ? shortened * 10_000L : 0;
    }

    /**
     * Asks the server for the user's subscription and stores its answer in the SUBS_* keys, the
     * same way the login and splash screens do. Old keys are removed first, so nothing from an
     * earlier answer remains. Without a logged-in user, or when the server cannot be reached,
     * nothing is changed and the stored subscription stays as it was.
     */
    public static void updateSubscriptionStatus(Activity activity) {
        final Context context = activity.getApplicationContext();
        String userId = new PrefManager(context).getString("USER_COLUMN_USER_ID");
        if (userId == null || userId.isEmpty()) {
            return;
        }
        Call<ActiveStatusNew> call = RetrofitClient.getRetrofitInstance()
                .create(SubscriptionApi.class)
                .getActiveStatus(AppConfig.API_KEY, userId);
        call.enqueue(new Callback<ActiveStatusNew>() {
            @Override
            public void onResponse(@NonNull Call<ActiveStatusNew> call, @NonNull Response<ActiveStatusNew> response) {
                if (response.code() == 200 && response.body() != null) {
                    ActiveStatusNew body = response.body();
                    PrefManager prefManager = new PrefManager(context);
                    prefManager.remove("SUBS_COLUMN_STATUS");
                    prefManager.remove("SUBS_COLUMN_PACKAGE_TITLE");
                    prefManager.remove("SUBS_COLUMN_EXPIRE_DATE");
                    prefManager.remove("SUBS_COLUMN_EXPIRE_TIME_ST");
                    prefManager.remove("SUBS_COLUMN_EXPIRE_TIME_INT");
                    prefManager.setString("SUBS_COLUMN_STATUS", body.getStatus());
                    prefManager.setString("SUBS_COLUMN_PACKAGE_TITLE", body.getPackageTitle());
                    prefManager.setString("SUBS_COLUMN_EXPIRE_DATE", body.getExpireDate());
                    String expire = body.getexpire_Time();
                    prefManager.setString("SUBS_COLUMN_EXPIRE_TIME_ST", expire);
                    try {
                        prefManager.setInt("SUBS_COLUMN_EXPIRE_TIME_INT", Integer.parseInt(expire.substring(0, 9)));
                    } catch (RuntimeException ignored) {
                        // an expiry the int cannot hold leaves that key unset
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ActiveStatusNew> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
