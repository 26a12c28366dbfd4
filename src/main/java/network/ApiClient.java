/*
 * Keeps one shared Retrofit instance with a Gson converter, built on the first getClient call.
 * Later calls return that instance and do not use their BASE_URL argument, so the first base URL
 * passed is the one every call uses.
 */
package network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static Retrofit retrofit;


    public static Retrofit getClient(String BASE_URL) {

        if (retrofit==null) {
            retrofit =new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
