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

    public static String getDeviceInfo(Context context) {

        String deviceUdid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        String version = "2.4.4";

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (Exception ignored) {
        }

        StringBuilder body;
        body = new StringBuilder();
        // Info
        body.append("udid=").append(deviceUdid).append("||");
        body.append("name=").append("Device Name").append("||");
        body.append("model=").append("ModelName").append("||");
        body.append("version=").append((version == null) || version.equals("") ? "unknown" : version);

        return body.toString();
    }

    // Join the parameters as key=value pairs separated by "::" and make the call
    public void handleCall(Activity context, int HIT_ID, Map<String, String> paramss, ErrorListner errorListner, boolean isProcessed) {

        try {
            StringBuilder builderString = new StringBuilder();
            if (paramss != null && paramss.size() > 0) {
                for (String s : paramss.keySet()) {
                    if (builderString.length() > 0) {
                        builderString.append("::");
                    }
                    builderString.append(s).append("=").append(paramss.get(s));
                }
            }

            CallFinalApi(context, errorListner, HIT_ID, builderString.toString(), isProcessed);


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    // Call API and manage its Response
    @SuppressWarnings("ConstantConditions")
    public void CallFinalApi(Activity context, ErrorListner errorListner, int HIT_ID, String params, boolean isProcessed) {

        try {

            String thing = AndroidUtils.getThing();
            String reqParams = SecCheck.encrypt(params, Constants.thing1 + thing);
            String deviceParamss = SecCheck.encrypt(getDeviceInfo(context), Constants.thing1 + thing);
            Map<String, String> headers = new HashMap<>();

            headers.put("session", SecCheck.encrypt(thing, Constants.thing).trim());

            String Token = new SData(context).getString("token");
            if (Token != null && Token.length() > 0 && HIT_ID != 10002 && HIT_ID != 10001) {
                headers.put("token", Token);
            }

            Call<ResponseBody> call;


            if (10014 == HIT_ID) {
                call = AndroidUtils.callAPI(false).getDate(headers, AndroidUtils.ap3ply34It(Constants.URL_TODAY_DATE), new HashMap<String, String>());
            } else if(10015 == HIT_ID){

                Map<String, String> newParams = new HashMap<>();
                newParams.put("app", new SData(context).getString("app"));
                call = AndroidUtils.callAPI(true).getDate(headers, AndroidUtils.ap3ply34It(Constants.URL_ADS_ID),newParams);
            }

            else {

                if(HIT_ID == 10051){
                    call = AndroidUtils.callAPI(false).callData(headers, "get_vpn_list_new.php", reqParams, deviceParamss);
                }else {
                    call = AndroidUtils.callAPI(false).callData(headers, AndroidUtils.ap3ply34It(getNewThing(HIT_ID)), reqParams, deviceParamss);
                }
            }

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        String responseString = null;
                        ResponseBody serverResponse = response.body();
                        if (serverResponse != null) {
                            String string = serverResponse.string();
                            if (string != null) {
                                responseString = string;
                            }
                        }

                        if (responseString!=null && responseString.length() > 0) {

                                if (HIT_ID == 10015) {
                                    responseString = SecCheck.decodeString(responseString);
                                } else {
                                    if (HIT_ID != 10014) {
                                        try {
                                            responseString = SecCheck.decrypt(responseString, Constants.thing3);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                supportThing(context, HIT_ID, responseString, errorListner);

                        } else {
                            errorListner.onFailed("Error");
                        }

                    } catch (IOException e) {
                        errorListner.onFailed("Something Went Wrong!!!" + e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    if (t.getMessage() != null) {
                        errorListner.onFailed(t.getMessage());
                    } else {
                        errorListner.onFailed("Something Wrong!!!");
                    }
                }
            });
        } catch (Exception e) {

            errorListner.onFailed("Something Went Wrong!!!" + e.getMessage());

            e.printStackTrace();


        }
    }

    // Use to parse response to Class Object
    private void supportThing(Context context, int HIT_ID, String responseString, ErrorListner errorListner) {
        try {
            Gson gson = new Gson();
            if (HIT_ID == 10002) {
                RegisterItem registerItem = gson.fromJson(responseString, RegisterItem.class);
                if (registerItem != null) {
                    if (registerItem.getData() != null) {
                        if (registerItem.getData().getStatus().equals("1")) {
                            SData sData = new SData(context);
                            sData.setString("token", registerItem.getData().getToken());
                            sData.setString("user_id", registerItem.getData().getData().getUser_id());
                            sData.setString("name", registerItem.getData().getData().getName());
                            sData.setString("password", registerItem.getData().getData().getPassword());
                            sData.setString("email", registerItem.getData().getData().getEmail());
                            errorListner.onLoaded(registerItem);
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
            } else if (HIT_ID == 10001) {
                Login login = gson.fromJson(responseString, Login.class);
                if (login != null) {
                    if (login.getData() != null) {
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
            } else if (HIT_ID == 10050) {
                CoinHistoryItem vpnSeverPojo = gson.fromJson(responseString, CoinHistoryItem.class);
                if (vpnSeverPojo != null) {
                    if (vpnSeverPojo.getData() != null) {
                        errorListner.onLoaded(vpnSeverPojo);
                    } else {
                        errorListner.onFailed("");
                    }
                }
            } else if (HIT_ID == 10004) {
                TotalCoinsItem totalCoinsItem = gson.fromJson(responseString, TotalCoinsItem.class);
                if (totalCoinsItem != null) {
                    errorListner.onLoaded(totalCoinsItem);
                } else {
                    errorListner.onFailed("");
                }
            } else if (HIT_ID == 10023) {
                LuckyCardPojo luckyCardPojo = gson.fromJson(responseString, LuckyCardPojo.class);
                if (luckyCardPojo != null) {
                    errorListner.onLoaded(luckyCardPojo);
                } else {
                    errorListner.onFailed("");
                }
            } else if (HIT_ID == 10005) {
                WithdrawItem withdrawItem = gson.fromJson(responseString, WithdrawItem.class);
                if (withdrawItem != null) {
                    if (withdrawItem.getData() != null) {
                        errorListner.onLoaded(withdrawItem);
                    } else {
                        errorListner.onFailed(withdrawItem.getMsg());
                    }
                }
            } else if (HIT_ID == 10038) {
                CashFreeCreateOrderPojo withdrawItem = gson.fromJson(responseString, CashFreeCreateOrderPojo.class);
                if (withdrawItem != null) {
                    if (withdrawItem.getData() != null) {
                        errorListner.onLoaded(withdrawItem);
                    } else {
                        errorListner.onFailed("Something Wrong. Try again!");
                    }
                }
            } else if (HIT_ID == 10039) {
                RazorPayVerify withdrawItem = gson.fromJson(responseString, RazorPayVerify.class);
                if (withdrawItem != null) {
                    if (withdrawItem.getStatus() != null) {
                        errorListner.onLoaded(withdrawItem);
                    } else {
                        errorListner.onFailed(withdrawItem.getMsg());
                    }
                }
            } else if (HIT_ID == 10040) {
                CheckBalanceForSpin checkBalanceForSpin = gson.fromJson(responseString, CheckBalanceForSpin.class);
                if (checkBalanceForSpin != null) {
                    errorListner.onLoaded(checkBalanceForSpin);
                } else {
                    errorListner.onFailed("");
                }
            } else if (HIT_ID == 10041) {
                BalancePojo checkBalanceForSpin = gson.fromJson(responseString, BalancePojo.class);
                if (checkBalanceForSpin != null) {
                    errorListner.onLoaded(checkBalanceForSpin);
                } else {
                    errorListner.onFailed("");
                }
            } else if (HIT_ID == 10007) {
                RegisterItem registerItem = gson.fromJson(responseString, RegisterItem.class);
                if (registerItem != null) {
                    if (registerItem.getData() != null) {
                        errorListner.onLoaded(registerItem);
                    } else {
                        errorListner.onFailed("Error");
                    }
                }
            } else if (HIT_ID == 10009) {
                InfoItem infoItem = gson.fromJson(responseString, InfoItem.class);
                if (infoItem != null) {
                    errorListner.onLoaded(infoItem);
                } else {
                    errorListner.onFailed(infoItem);
                }
            } else if (HIT_ID == 10011) {
                RegisterItem registerItem = gson.fromJson(responseString, RegisterItem.class);
                if (registerItem != null) {
                    if (registerItem.getData() != null) {
                        errorListner.onLoaded(registerItem);
                    } else {
                        errorListner.onFailed("Error");
                    }
                }
            } else if (HIT_ID == 10012) {
                InfoItem infoItem = gson.fromJson(responseString, InfoItem.class);
                if (infoItem != null) {
                    errorListner.onLoaded(infoItem);
                } else {
                    errorListner.onFailed(infoItem);
                }
            } else if (HIT_ID == 10017) {

                errorListner.onLoaded(responseString);

            } else if (HIT_ID == 10014) {

                errorListner.onLoaded(responseString);

            } else if (HIT_ID == 10015) {

                   new SData(context).setString("AD_ID", responseString);
                    errorListner.onLoaded("Success");


            } else if (HIT_ID == 10018) {
                errorListner.onLoaded(responseString);
            } else if (HIT_ID == 10035) {
                errorListner.onLoaded(responseString);
            }else if (HIT_ID == 10036) {
                errorListner.onLoaded(responseString);
            }else if (HIT_ID == 10025) { //AppOfferList
                errorListner.onLoaded(responseString);
            }else if (HIT_ID == 10042) {
                errorListner.onLoaded(responseString);
            }else if (HIT_ID == 10051) {
                errorListner.onLoaded(responseString);
            }else if (HIT_ID == 10043) {
                errorListner.onLoaded(responseString);
            }else if (HIT_ID == 10044) {
                AddReferCodeModel infoItem = gson.fromJson(responseString, AddReferCodeModel.class);
                if (infoItem != null) {
                    errorListner.onLoaded(infoItem);
                } else {
                    errorListner.onFailed(infoItem);
                }
            } else {
                errorListner.onLoaded(responseString);
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorListner.onFailed("Error : " + e.getMessage());
        }
    }

    // Maps a hit id to its encoded endpoint; unknown ids give an empty array
    private byte[] getNewThing(int HIT_ID) {
        byte[] newThing = new byte[0];

        switch (HIT_ID) {
            case 10001:
                newThing = Constants.URL_LOGIN;
                break;
            case 10002:
                newThing = Constants.URL_REGISTER;
                break;

            case 10005:
                newThing = Constants.URL_WITHDRAW_HISTORY;
                break;
            case 10006:
                newThing = Constants.URL_EDIT_PROFILE;
                break;
            case 10007:
                newThing = Constants.URL_ADD_REFERRAL;
                break;
            case 10008:
                newThing = Constants.URL_FORGOT_PASSWORD;
                break;
            case 10009:
                newThing = Constants.URL_MAKE_REQUEST;
                break;
            case 10012:
                newThing = Constants.URL_ADD_COIN;
                break;
            case 10013:
                newThing = Constants.URL_REFERRAL_LIST;
                break;
            case 10014:
                newThing = Constants.URL_TODAY_DATE;
                break;
            case 10015:
                newThing = Constants.URL_ADS_ID;
                break;
            case 10018:
                newThing = Constants.URL_SETTING;
                break;
            case 10023:
                newThing = Constants.URL_LUCKY_BOX;
                break;
            case 10035:
                newThing = Constants.URL_REDEEM_LIST;
                break;case 10036:
                newThing = Constants.URL_DAILY_BONUS_VALUE;
                break;case 10025:
                newThing = Constants.URL_GET_APP_OFFER;
                break;case 10040:
                newThing = Constants.URL_CHECK_BALANCE_FOR_SPIN;
                break;case 10041:
                newThing = Constants.URL_GET_BALANCE;
                break;case 10042:
                newThing = Constants.URL_GENERATE_CHECKSUM;
                break;case 10051:
                newThing = Constants.URL_GET_VPN_LIST;
                break;case 10043:
                newThing = Constants.URL_VERIFY_CHECKSUM;
                break;
            case 10044:
                newThing = Constants.URL_ADD_REFER_CODE;
                break;
            case 10046:
                newThing = Constants.URL_BCH_DATA;
                break;
            case 10047:
                newThing = Constants.URL_BTC_DATA;
                break;
            case 10048:
                newThing = Constants.URL_ETH_DATA;
                break;
            case 10049:
                newThing = Constants.URL_ADD_WALLET_ADDRESS;
                break;
            case 10050:
                newThing = Constants.URL_GET_WALLET_ADDRESS;
                break;


        }

        return newThing;
    }
}
