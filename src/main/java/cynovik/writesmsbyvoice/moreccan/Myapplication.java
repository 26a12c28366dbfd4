/*
 * An Application subclass whose two getters read the server_path and json_image_path string
 * resources on each call, so the values follow whatever resource set the build provides.
 */
package cynovik.writesmsbyvoice.moreccan;

import android.app.Application;

import cynovik.writesmsbyvoice.R;

public class Myapplication extends Application {

    /**
     * The config server's base URL, which Retrofit takes: the server_path setting.
     */
    public String getServerPath() {
        return getString(R.string.server_path);
    }

    /**
     * Where the config's images lie on the config server, relative to getServerPath.
     */
    public String getJsonImagePath() {
        return getString(R.string.json_image_path);
    }
}
