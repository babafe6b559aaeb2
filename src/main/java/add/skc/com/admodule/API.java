/*
 * Retrofit service with two calls whose endpoint path is chosen per call: a form-encoded POST and
 * a GET with query parameters. Both return the raw response body.
 */
package add.skc.com.admodule;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface API {

    /**
     * The method argument fills the {method} placeholder, which Retrofit URL-encodes by default,
     * so one declaration serves each POST endpoint; data and d_info go as form fields.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> callData(@HeaderMap Map<String, String> map, @Path("method") String method, @Field("data") String data, @Field("d_info") String d_info);

    /**
     * Each entry of request becomes a query parameter, and each entry of map becomes a request
     * header.
     */
    @GET("{method}")
    Call<ResponseBody> getDate(@HeaderMap Map<String, String> map, @Path("method") String method, @QueryMap Map<String, String> request);
}
