package network;

import c5.m_2;

public class ApiClient {
    public static m_2 retrofit;


    public static m_2 getClient(String BASE_URL) {

        // Built only on the first call; later calls return the cached instance and ignore
        // BASE_URL.
        if (retrofit==null) {
            retrofit =new m_2.b_2()
                    .b(BASE_URL)
                    .a(d5.a_2.d())
                    .d();
        }
        return retrofit;
    }
}
