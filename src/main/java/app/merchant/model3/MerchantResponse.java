/*
 * Callers read the parsed profile reply through the two getters. Test success with
 * Boolean.TRUE.equals(getSuccess()) rather than by unboxing it, and expect response to be null
 * when that key is missing.
 */
package app.merchant.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.alvarex.provati.merchant_mvp.merchant_model.merchant_profile.MerchantData;

/**
 * Gson target for the merchant profile reply: the same envelope as UpdateUserProfileResponse, with
 * the merchant's data under "response". Boxed success stays null when its key is absent.
 */
public class MerchantResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("response")
    @Expose
    public MerchantData response;

    public Boolean getSuccess() {
        return success;
    }

    public MerchantData getResponse() {
        return response;
    }
}
