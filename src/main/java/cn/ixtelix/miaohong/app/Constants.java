package cn.ixtelix.miaohong.app;

import java.io.File;

/**
 * App-wide settings.
 */
public class Constants {

    /**
     * The one host of the API, the IM relay, the pushes and the OSS storage. The system property
     * miaohong.host points them all at another server, such as the local stand-in.
     */
    public static final String HOST = System.getProperty("miaohong.host", "https://api.example");

    public static final String PATH_DATA = App.getInstance().getCacheDir().getAbsolutePath()
            + File.separator + "data";

    /**
     * OkHttp's disk cache of API responses.
     */
    public static final String PATH_CACHE = PATH_DATA + File.separator + "NetCache";
}
