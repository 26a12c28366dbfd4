package network;

import c5.b_2;
import e5.s_2;
import e5.t_2;

public interface ApiService {

    @e5.f_2("app/morecan_app_data_json")
    b_2<?> getDevAppsData(@t_2("directory")
                                    String directory);
    /**
     * The appId placeholder in this path matches the key on the directory parameter.
     */
    @e5.f_2("service/app_link/moreccan_splash/{appId}")
    b_2<AppDataResponse>  getDevAppsDataAll(@s_2("appId")
                                  String directory);

}
