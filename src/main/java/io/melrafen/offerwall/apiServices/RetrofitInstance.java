package io.melrafen.offerwall.apiServices;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public final class RetrofitInstance {
    /** The offer wall server. */
    public static String baseUrl = "http://127.0.0.1:8094/melrafen/";

    public interface ApiService {
        /**
         * Multipart request: the image part carries its own name and content type, and appId goes
         * out as a part named "appId".
         */
        @Multipart
        @POST("upload_app_icon")
        Call<String> uploadAppIcon(@Part MultipartBody.Part image, @Part("appId") RequestBody appId);
    }

    /**
     * Reads baseUrl at call time, so changing it only affects services built afterwards. Retrofit
     * rejects a base URL that does not end in "/".
     */
    public static ApiService createScalarApiService() {
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(ScalarsConverterFactory.create())
                .build().create(ApiService.class);
    }
}
