/*
 * Gson model of the payment_config object inside Configuration. The two boolean switches tell
 * whether the razorpay and offline payment options are on, and the string fields carry the keys,
 * texts, exchange rate and currency those options use. Each getter returns its field exactly as
 * decoded, without checks, so a missing key gives null or false.
 */
package com.telderia.app.network.model.config;

import com.google.gson.annotations.SerializedName;

/**
 * Payment settings from the configuration. The splash screen also stores several of these under
 * other preference keys (for example paypal_email as IS_DOWNLOAD_FREE).
 */
public class PaymentConfig {

    @SerializedName("razorpay_enable")
    private boolean razorpayEnable;
    @SerializedName("razorpay_key_id")
    private String razorpayKeyId;
    @SerializedName("razorpay_key_secret")
    private String razorpayKeySecret;
    /**
     * The rate arrives as text: whoever converts prices must parse it, and a null or non-numeric
     * value reaches them unchanged.
     */
    @SerializedName("razorpay_exchange_rate")
    private String razorpayExchangeRate;
    /**
     * A JSON string here decodes to true only if it reads "true", ignoring case; a missing key
     * gives false.
     */
    @SerializedName("offline_payment_enable")
    private boolean offlinePaymentEnable;
    @SerializedName("offline_payment_title")
    private String offlinePaymentTitle;
    @SerializedName("offline_payment_instruction")
    private String offlinePaymentInstruction;
    @SerializedName("paypal_client_id")
    private String paypalClientId;
    @SerializedName("paypal_email")
    private String paypalEmail;
    @SerializedName("currency_symbol")
    private String currencySymbol;

    public boolean getRazorpayEnable() {
        return razorpayEnable;
    }

    public String getRazorpayKeyId() {
        return razorpayKeyId;
    }

    public String getRazorpayKeySecret() {
        return razorpayKeySecret;
    }

    public String getRazorpayExchangeRate() {
        return razorpayExchangeRate;
    }

    public boolean isOfflinePaymentEnable() {
        return offlinePaymentEnable;
    }

    public String getOfflinePaymentTitle() {
        return offlinePaymentTitle;
    }

    public String getOfflinePaymentInstruction() {
        return offlinePaymentInstruction;
    }

    public String getPaypalClientId() {
        return paypalClientId;
    }

    public String getPaypalEmail() {
        return paypalEmail;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }
}
