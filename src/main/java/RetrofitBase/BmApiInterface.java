package RetrofitBase;

import java.util.Map;

import parser.ApiResponse4;
import parser.AppConfig;
import parser.MatriIdFlagResponse;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's REST calls on its main host (ApiClient.getRetrofit). Parameters go as a form built by
 * ApiParamBuilder and Constants.constructApiUrlMap; reqId is "matriid~appversioncode".
 */
public interface BmApiInterface {
    /** Whether login by member id is restricted, and the session-recording flag. */
    @FormUrlEncoded
    @POST("appsapi/matriidflag.php")
    Call<MatriIdFlagResponse> getMatriIdFlag(@FieldMap Map<String, String> params);

    /** Service 1118: ends the member's session on the server. */
    @FormUrlEncoded
    @POST("appsapi/logout.php")
    Call<ApiResponse4> getLogoutAPI(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** The ForgotPassword action (DATA0 1 = send the member an OTP); the answer's PAGETYPE names the step. */
    @FormUrlEncoded
    @POST("appsapi/forgotpassword.php")
    Call<AppConfig> appforgotpassword(@Query("reqid") String reqId, @FieldMap Map<String, String> params);
}
