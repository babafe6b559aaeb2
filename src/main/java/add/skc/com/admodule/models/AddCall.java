/*
 * Sends one API request per hit id and hands the reply to an ErrorListner, either as a model
 * object or as a string. handleCall flattens the parameter map into "k=v::k=v" text and passes it
 * to CallFinalApi. CallFinalApi encrypts that text and the device description under a fresh
 * session key, picks the endpoint and enqueues the call. The asynchronous callback decodes or
 * decrypts the body according to the hit id, then passes it to parseResponse, which dispatches on
 * the same id. The token for the request header comes from SData, and successful register and
 * login replies write the token and user fields back into SData.
 */
package add.skc.com.admodule.models;

import add.skc.com.admodule.AndroidUtils;
import add.skc.com.admodule.Constants;
import add.skc.com.admodule.ErrorListner;
import add.skc.com.admodule.SData;
import add.skc.com.admodule.SecCheck;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCall {

    public static final String d1 = "adhh";

    /**
     * Builds "key=value" items joined by "||". For example, id X and version 1.0 give
     * "udid=X||name=Device Name||model=ModelName||version=1.0". The name and model values are
     * fixed literals.
     */
    public static String getDeviceInfo(Context context) {

        String deviceUdid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // This fallback is kept only when the package lookup throws. A lookup that succeeds
        // replaces it, even with null.
        String version = "2.4.4";

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (Exception ignored) {
        }

        StringBuilder body = new StringBuilder();
        // Info
        body.append("udid=").append(deviceUdid).append("||");
        body.append("name=").append("Device Name").append("||");
        body.append("model=").append("ModelName").append("||");
        // A null or empty versionName is sent as "unknown". The null test must come first so that
        // equals is never called on null.
        body.append("version=").append((version == null) || version.equals("") ? "unknown" : version);

        return body.toString();
    }

    // Join the parameters as key=value pairs separated by "::" and make the call
    public void handleCall(Activity context, int HIT_ID, Map<String, String> paramss, ErrorListner errorListner, boolean isProcessed) {

        // Any exception while joining or starting the call is only printed, and the listener is
        // not told.
        try {
            StringBuilder builderString = new StringBuilder();
            // A null or empty map yields an empty params string, which is still encrypted and
            // sent.
            if (paramss != null && paramss.size() > 0) {
                // Pairs follow the map's iteration order, which a HashMap does not fix. For
                // example, {a=1, b=2} may give "a=1::b=2" or "b=2::a=1".
                for (String s : paramss.keySet()) {
                    if (builderString.length() > 0) {
                        builderString.append("::");
                    }
                    // Keys and values are inserted as they are, so a null value appears as the
                    // text "null".
                    builderString.append(s).append("=").append(paramss.get(s));
                }
            }

            // isProcessed is passed on unchanged.
            CallFinalApi(context, errorListner, HIT_ID, builderString.toString(), isProcessed);


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    // Call API and manage its Response
    @SuppressWarnings("ConstantConditions")
    public void CallFinalApi(Activity context, ErrorListner errorListner, int HIT_ID, String params, boolean isProcessed) {

        try {

            // A new session key is made for every call. Both payloads below are encrypted under
            // REQUEST_KEY_PREFIX followed by this key, so the combined text must have a valid AES
            // key length for SecCheck.encrypt.
            String sessionKey = AndroidUtils.newSessionKey();
            String reqParams = SecCheck.encrypt(params, Constants.REQUEST_KEY_PREFIX + sessionKey);
            String deviceParamss = SecCheck.encrypt(getDeviceInfo(context), Constants.REQUEST_KEY_PREFIX + sessionKey);
            Map<String, String> headers = new HashMap<>();

            // The session key itself travels in the "session" header, encrypted under
            // SESSION_HEADER_KEY. trim drops any whitespace around the Base64 text.
            headers.put("session", SecCheck.encrypt(sessionKey, Constants.SESSION_HEADER_KEY).trim());

            // getString returns "" when no token was saved, and the length check below treats that
            // like null. Constructing SData here also resets its static APP_KEY from this
            // Activity's package.
            String Token = new SData(context).getString("token");
            // Register and login are always sent without the token, even when one is stored. Every
            // other id sends it once a non-empty token exists.
            if (Token != null && Token.length() > 0 && HIT_ID != Constants.TAG_REGISTER && HIT_ID != Constants.TAG_LOGIN) {
                headers.put("token", Token);
            }

            // The request takes one of three shapes: the date call with an empty parameter map,
            // the ad id call with only the stored "app" value, and every other id with the
            // encrypted params and device info.
            Call<ResponseBody> call;


            if (Constants.TAG_TODAY_DATE == HIT_ID) {
                // The date call sends no encrypted payload; only the headers carry the session.
                call = AndroidUtils.callAPI(false).getDate(headers, AndroidUtils.addressOf(Constants.URL_TODAY_DATE), new HashMap<String, String>());
            } else if(Constants.TAG_ADS_ID == HIT_ID){

                Map<String, String> newParams = new HashMap<>();
                // Sends the value saved under "app", or "" if none was saved.
                newParams.put("app", new SData(context).getString("app"));
                // Only this call passes true to callAPI. Its reply is later Base64-decoded instead
                // of decrypted.
                call = AndroidUtils.callAPI(true).getDate(headers, AndroidUtils.addressOf(Constants.URL_ADS_ID),newParams);
            }

            else {

                if(HIT_ID == Constants.TAG_GET_VPN_LIST){
                    // The VPN list uses a literal relative path rather than an address built from
                    // getEndpoint.
                    call = AndroidUtils.callAPI(false).callData(headers, "get_vpn_list_new.php", reqParams, deviceParamss);
                }else {
                    // An id with no case in getEndpoint gets an empty byte array here, and the
                    // address is whatever addressOf makes of it.
                    call = AndroidUtils.callAPI(false).callData(headers, AndroidUtils.addressOf(getEndpoint(HIT_ID)), reqParams, deviceParamss);
                }
            }

            // enqueue returns at once. The listener is called later from one of the two callbacks
            // below; it is called from this method only through the catch at its end.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        String responseString = null;
                        // body() is null for a response that is not successful, so HTTP error
                        // statuses end in onFailed("Error") below.
                        ResponseBody serverResponse = response.body();
                        if (serverResponse != null) {
                            // string() reads the whole body and may throw IOException, which is
                            // reported further down.
                            responseString = serverResponse.string();
                        }

                        // A missing or empty body reports "Error" and skips parsing.
                        if (responseString!=null && responseString.length() > 0) {

                                if (HIT_ID == Constants.TAG_ADS_ID) {
                                    // The ad id reply is URL-safe Base64 text. decodeString
                                    // returns "" if it cannot decode the text, and that empty
                                    // string is then what gets stored.
                                    responseString = SecCheck.decodeString(responseString);
                                } else {
                                    // The date reply is used exactly as received.
                                    if (HIT_ID != Constants.TAG_TODAY_DATE) {
                                        try {
                                            // SecCheck.decrypt catches its own errors and returns
                                            // the input unchanged. An undecryptable body therefore
                                            // reaches parseResponse as received, and this catch is
                                            // not where decryption errors surface.
                                            responseString = SecCheck.decrypt(responseString, Constants.RESPONSE_KEY);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                parseResponse(context, HIT_ID, responseString, errorListner);

                        } else {
                            errorListner.onFailed("Error");
                        }

                    } catch (IOException e) {
                        // Covers only IOException from reading the body; parseResponse handles its
                        // own exceptions.
                        errorListner.onFailed("Something Went Wrong!!!" + e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    // Called for network errors and for exceptions while creating the request or
                    // processing the response. A null message is replaced by fixed text.
                    if (t.getMessage() != null) {
                        errorListner.onFailed(t.getMessage());
                    } else {
                        errorListner.onFailed("Something Wrong!!!");
                    }
                }
            });
        } catch (Exception e) {

            // Reached when building the request fails, for example an exception from encryption or
            // addressOf. The listener is then called synchronously, before CallFinalApi returns.
            errorListner.onFailed("Something Went Wrong!!!" + e.getMessage());

            e.printStackTrace();


        }
    }

    // Use to parse response to Class Object
    private void parseResponse(Context context, int HIT_ID, String responseString, ErrorListner errorListner) {
        try {
            // Each branch reads the body in the model shape for its hit id. Any JSON mismatch or
            // null field access falls to the final catch and becomes onFailed("Error : " +
            // message).
            Gson gson = new Gson();
            if (HIT_ID == Constants.TAG_REGISTER) {
                RegisterItem registerItem = gson.fromJson(responseString, RegisterItem.class);
                if (registerItem != null) {
                    if (registerItem.getData() != null) {
                        // Status "1" means success. A null status throws NullPointerException
                        // here, which ends in the final catch.
                        if (registerItem.getData().getStatus().equals("1")) {
                            SData sData = new SData(context);
                            // Token and user fields are saved before onLoaded, so the listener can
                            // already read them from SData. Later calls then send this token in
                            // their header.
                            sData.setString("token", registerItem.getData().getToken());
                            sData.setString("user_id", registerItem.getData().getData().getUser_id());
                            sData.setString("name", registerItem.getData().getData().getName());
                            sData.setString("password", registerItem.getData().getData().getPassword());
                            sData.setString("email", registerItem.getData().getData().getEmail());
                            errorListner.onLoaded(registerItem);
                        } else {
                            // The failure callback runs before the dialog is shown. The dialog
                            // relies on the Activity passed down from CallFinalApi as its context.
                            errorListner.onFailed("Something Wrong. Try again!");
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                            builder1.setMessage("Something Wrong. Try again!");
                            builder1.setNeutralButton(
                                    "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    });
                            AlertDialog alert11 = builder1.create();
                            alert11.show();
                        }
                    } else {
                        // This branch shows the dialog first and calls onFailed("Error")
                        // afterwards, the reverse of the failed-status branch above.
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                        builder1.setMessage("Something Wrong. Try again!");
                        builder1.setNeutralButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alert11 = builder1.create();
                        alert11.show();
                        errorListner.onFailed("Error");
                    }
                }
            } else if (HIT_ID == Constants.TAG_LOGIN) {
                Login login = gson.fromJson(responseString, Login.class);
                if (login != null) {
                    if (login.getData() != null) {
                        // Login saves token, user_id, email and password, but unlike register it
                        // saves no name.
                        if (login.getData().getStatus().equals("1")) {
                            SData sData = new SData(context);
                            sData.setString("token", login.getData().getToken());

                            sData.setString("user_id", login.getData().getData().getUser_id());
                            sData.setString("email", login.getData().getData().getEmail());
                            sData.setString("password", login.getData().getData().getPassword());
                            errorListner.onLoaded(login);
                        } else {
                            errorListner.onFailed("Something Wrong. Try again!");
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                            builder1.setMessage("Something Wrong. Try again!");
                            builder1.setNeutralButton(
                                    "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    });
                            AlertDialog alert11 = builder1.create();
                            alert11.show();
                        }
                    } else {
                        // A reply without data reports the same text and dialog as a failed
                        // status.
                        errorListner.onFailed("Something Wrong. Try again!");
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                        builder1.setMessage("Something Wrong. Try again!");
                        builder1.setNeutralButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alert11 = builder1.create();
                        alert11.show();
                    }
                }
            } else if (HIT_ID == Constants.TAG_GET_WALLET_ADDRESS) {
                // Only a non-null data part counts as loaded; otherwise an empty message is
                // reported.
                CoinHistoryItem coinHistoryItem = gson.fromJson(responseString, CoinHistoryItem.class);
                if (coinHistoryItem != null) {
                    if (coinHistoryItem.getData() != null) {
                        errorListner.onLoaded(coinHistoryItem);
                    } else {
                        errorListner.onFailed("");
                    }
                }
            } else if (HIT_ID == Constants.TAG_TOTAL_COINS) {
                // Total coins, lucky box, spin balance and balance replies are passed on without
                // checking their data part.
                TotalCoinsItem totalCoinsItem = gson.fromJson(responseString, TotalCoinsItem.class);
                if (totalCoinsItem != null) {
                    errorListner.onLoaded(totalCoinsItem);
                } else {
                    errorListner.onFailed("");
                }
            } else if (HIT_ID == Constants.TAG_LUCKY_BOX) {
                LuckyCardPojo luckyCardPojo = gson.fromJson(responseString, LuckyCardPojo.class);
                if (luckyCardPojo != null) {
                    errorListner.onLoaded(luckyCardPojo);
                } else {
                    errorListner.onFailed("");
                }
            } else if (HIT_ID == Constants.TAG_WITHDRAW_HISTORY) {
                WithdrawItem withdrawItem = gson.fromJson(responseString, WithdrawItem.class);
                if (withdrawItem != null) {
                    if (withdrawItem.getData() != null) {
                        errorListner.onLoaded(withdrawItem);
                    } else {
                        // When data is missing, the reply's own msg is passed to onFailed.
                        errorListner.onFailed(withdrawItem.getMsg());
                    }
                }
            } else if (HIT_ID == Constants.TAG_CASHFREE_CREATE_ORDER) {
                CashFreeCreateOrderPojo createOrder = gson.fromJson(responseString, CashFreeCreateOrderPojo.class);
                if (createOrder != null) {
                    if (createOrder.getData() != null) {
                        errorListner.onLoaded(createOrder);
                    } else {
                        errorListner.onFailed("Something Wrong. Try again!");
                    }
                }
            } else if (HIT_ID == Constants.TAG_RAZOR_VERIFY) {
                RazorPayVerify razorPayVerify = gson.fromJson(responseString, RazorPayVerify.class);
                if (razorPayVerify != null) {
                    // Success is judged by status being non-null, not by its value, so any status
                    // counts as loaded.
                    if (razorPayVerify.getStatus() != null) {
                        errorListner.onLoaded(razorPayVerify);
                    } else {
                        errorListner.onFailed(razorPayVerify.getMsg());
                    }
                }
            } else if (HIT_ID == Constants.TAG_CHECK_BALANCE_FOR_SPIN) {
                CheckBalanceForSpin checkBalanceForSpin = gson.fromJson(responseString, CheckBalanceForSpin.class);
                if (checkBalanceForSpin != null) {
                    errorListner.onLoaded(checkBalanceForSpin);
                } else {
                    errorListner.onFailed("");
                }
            } else if (HIT_ID == Constants.TAG_GET_BALANCE) {
                BalancePojo balancePojo = gson.fromJson(responseString, BalancePojo.class);
                if (balancePojo != null) {
                    errorListner.onLoaded(balancePojo);
                } else {
                    errorListner.onFailed("");
                }
            } else if (HIT_ID == Constants.TAG_ADD_REFERRAL) {
                // Referral and daily check-in reuse RegisterItem but save nothing to SData.
                RegisterItem registerItem = gson.fromJson(responseString, RegisterItem.class);
                if (registerItem != null) {
                    if (registerItem.getData() != null) {
                        errorListner.onLoaded(registerItem);
                    } else {
                        errorListner.onFailed("Error");
                    }
                }
            } else if (HIT_ID == Constants.TAG_MAKE_REQUEST) {
                // InfoItem replies for make-request and add-coin are passed on without checking
                // their content.
                InfoItem infoItem = gson.fromJson(responseString, InfoItem.class);
                if (infoItem != null) {
                    errorListner.onLoaded(infoItem);
                } else {
                    errorListner.onFailed(infoItem);
                }
            } else if (HIT_ID == Constants.TAG_DAILY_CHECKIN) {
                RegisterItem registerItem = gson.fromJson(responseString, RegisterItem.class);
                if (registerItem != null) {
                    if (registerItem.getData() != null) {
                        errorListner.onLoaded(registerItem);
                    } else {
                        errorListner.onFailed("Error");
                    }
                }
            } else if (HIT_ID == Constants.TAG_ADD_COIN) {
                InfoItem infoItem = gson.fromJson(responseString, InfoItem.class);
                if (infoItem != null) {
                    errorListner.onLoaded(infoItem);
                } else {
                    errorListner.onFailed(infoItem);
                }
            } else if (HIT_ID == Constants.TAG_OFFER) {

                // Offers are handed on as the decrypted text, not as a model.
                errorListner.onLoaded(responseString);

            } else if (HIT_ID == Constants.TAG_TODAY_DATE) {

                // The date reply is handed on exactly as received, since it was neither decoded
                // nor decrypted.
                errorListner.onLoaded(responseString);

            } else if (HIT_ID == Constants.TAG_ADS_ID) {

                   // The decoded ad id is saved under "AD_ID", and the listener gets only the
                   // literal "Success", so callers must read the value from SData.
                   new SData(context).setString("AD_ID", responseString);
                    errorListner.onLoaded("Success");


            } else if (HIT_ID == Constants.TAG_SETTING) {
                // Settings, redeem list, daily bonus, app offers, both checksum calls and the VPN
                // list all pass the text on unparsed.
                errorListner.onLoaded(responseString);
            } else if (HIT_ID == Constants.TAG_REDEEM_LIST) {
                errorListner.onLoaded(responseString);
            }else if (HIT_ID == Constants.TAG_DAILY_BONUS_VALUE) {
                errorListner.onLoaded(responseString);
            }else if (HIT_ID == Constants.TAG_GET_APP_OFFER) { //AppOfferList
                errorListner.onLoaded(responseString);
            }else if (HIT_ID == Constants.TAG_GENERATE_CHECKSUM) {
                errorListner.onLoaded(responseString);
            }else if (HIT_ID == Constants.TAG_GET_VPN_LIST) {
                errorListner.onLoaded(responseString);
            }else if (HIT_ID == Constants.TAG_VERIFY_CHECKSUM) {
                errorListner.onLoaded(responseString);
            }else if (HIT_ID == Constants.TAG_ADD_REFER_CODE) {
                AddReferCodeModel addReferCodeModel = gson.fromJson(responseString, AddReferCodeModel.class);
                if (addReferCodeModel != null) {
                    errorListner.onLoaded(addReferCodeModel);
                } else {
                    errorListner.onFailed(addReferCodeModel);
                }
            } else {
                // Any id without its own branch also receives the text unparsed.
                errorListner.onLoaded(responseString);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception message is appended as it is, so a null message gives "Error : null".
            errorListner.onFailed("Error : " + e.getMessage());
        }
    }

    // Maps a hit id to its encoded endpoint; unknown ids give an empty array
    private byte[] getEndpoint(int HIT_ID) {
        // Starts empty so that an id without a case returns a zero-length array.
        byte[] newThing = new byte[0];

        switch (HIT_ID) {
            // Each case hands back the Constants array itself, not a copy.
            case Constants.TAG_LOGIN:
                newThing = Constants.URL_LOGIN;
                break;
            case Constants.TAG_REGISTER:
                newThing = Constants.URL_REGISTER;
                break;

            case Constants.TAG_WITHDRAW_HISTORY:
                newThing = Constants.URL_WITHDRAW_HISTORY;
                break;
            case Constants.TAG_EDIT_PROFILE:
                newThing = Constants.URL_EDIT_PROFILE;
                break;
            case Constants.TAG_ADD_REFERRAL:
                newThing = Constants.URL_ADD_REFERRAL;
                break;
            case Constants.TAG_FORGOT_PASSWORD:
                newThing = Constants.URL_FORGOT_PASSWORD;
                break;
            case Constants.TAG_MAKE_REQUEST:
                newThing = Constants.URL_MAKE_REQUEST;
                break;
            case Constants.TAG_ADD_COIN:
                newThing = Constants.URL_ADD_COIN;
                break;
            case Constants.TAG_REFERRAL_LIST:
                newThing = Constants.URL_REFERRAL_LIST;
                break;
            case Constants.TAG_TODAY_DATE:
                newThing = Constants.URL_TODAY_DATE;
                break;
            case Constants.TAG_ADS_ID:
                newThing = Constants.URL_ADS_ID;
                break;
            case Constants.TAG_SETTING:
                newThing = Constants.URL_SETTING;
                break;
            case Constants.TAG_LUCKY_BOX:
                newThing = Constants.URL_LUCKY_BOX;
                break;
            case Constants.TAG_REDEEM_LIST:
                newThing = Constants.URL_REDEEM_LIST;
                break;case Constants.TAG_DAILY_BONUS_VALUE:
                newThing = Constants.URL_DAILY_BONUS_VALUE;
                break;case Constants.TAG_GET_APP_OFFER:
                newThing = Constants.URL_GET_APP_OFFER;
                break;case Constants.TAG_CHECK_BALANCE_FOR_SPIN:
                newThing = Constants.URL_CHECK_BALANCE_FOR_SPIN;
                break;case Constants.TAG_GET_BALANCE:
                newThing = Constants.URL_GET_BALANCE;
                break;case Constants.TAG_GENERATE_CHECKSUM:
                newThing = Constants.URL_GENERATE_CHECKSUM;
                break;case Constants.TAG_GET_VPN_LIST:
                newThing = Constants.URL_GET_VPN_LIST;
                break;case Constants.TAG_VERIFY_CHECKSUM:
                newThing = Constants.URL_VERIFY_CHECKSUM;
                break;
            case Constants.TAG_ADD_REFER_CODE:
                newThing = Constants.URL_ADD_REFER_CODE;
                break;
            case Constants.TAG_BCH_DETAILS:
                newThing = Constants.URL_BCH_DATA;
                break;
            case Constants.TAG_BTC_DETAILS:
                newThing = Constants.URL_BTC_DATA;
                break;
            case Constants.TAG_ETH_DETAILS:
                newThing = Constants.URL_ETH_DATA;
                break;
            case Constants.TAG_ADD_WALLET_ADDRESS:
                newThing = Constants.URL_ADD_WALLET_ADDRESS;
                break;
            case Constants.TAG_GET_WALLET_ADDRESS:
                newThing = Constants.URL_GET_WALLET_ADDRESS;
                break;


        }

        return newThing;
    }
}
