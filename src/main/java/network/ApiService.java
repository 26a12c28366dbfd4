package network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    @GET("app/morecan_app_data_json")
    Call<?> getDevAppsData(@Query("directory")
                                    String directory);
    /**
     * The appId placeholder in this path is filled from the appId parameter.
     */
    @GET("service/app_link/moreccan_splash/{appId}")
    Call<AppDataResponse>  getDevAppsDataAll(@Path("appId")
                                  String appId);

}
