/*
 * Fetches an ad description from the server and caches it on the device. requestData builds a
 * request from MetaUtils.getQdCode, the app key and the IMEI held by PPayCenter, and passes it to
 * RPCClient.getAdUrl. On success the callback stores the ad as JSON through PrefUtil and starts
 * loading its icon with AsyncBitmapLoader.
 */
package com.calrarex.pay.pa.Utile;

import android.content.Context;

import com.calrarex.pay.core.JsonMapper;
import com.calrarex.pay.core.MetaUtils;
import com.calrarex.pay.core.PrefUtil;
import com.calrarex.pay.pa.business.PPayCenter;
import com.calrarex.pay.pa.dto.AccountCommonResponse;
import com.calrarex.pay.pa.dto.AdUrlData;
import com.calrarex.pay.pa.dto.AdUrlRequest;
import com.calrarex.pay.pa.dto.AdUrlResponse;
import com.calrarex.pay.pa.http.HttpCallback;
import com.calrarex.pay.pa.http.RPCClient;

public class AdUtil {
    public static void requestData(final Context context){
        AdUrlRequest request = new AdUrlRequest();
        request.setAd_id(MetaUtils.getQdCode(context));
        request.setAppKey(PPayCenter.getAppKey());
        request.setImei(PPayCenter.getImei());
        RPCClient.getAdUrl(request, new HttpCallback() {
            @Override
            public void onSuccess(final Object result) {
                try {
                    // Only the raw AccountCommonResponse type is checked at runtime; a null
                    // getData() throws a NullPointerException that the catch below swallows.
                    AccountCommonResponse<AdUrlResponse> res = (AccountCommonResponse<AdUrlResponse>) result;
                    if(res != null){
                        // Continues only when the error code is 0 and the payload reports success.
                        if(res.getError() == 0 && res.getData().isIs_success()){
                            AdUrlData ad = res.getData().getAd();
                            if(ad != null){
                                String url = ad.getIcon();
                                // The ad is saved even when it has no icon URL.
                                PrefUtil.setAd(context, JsonMapper.getInstance().toJson(ad));
                                if(url != null){
                                    AsyncBitmapLoader load = new AsyncBitmapLoader();
                                    load.loadBitmap(null,url,null);
                                }
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }



            }
            // Failures are ignored and any ad stored earlier is left as it was.
            @Override
            public void onFailed(Exception e) {

            }
        });
    }
}
