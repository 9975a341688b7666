package cn.ixtelix.miaohong.util.oss;

/**
 * Object names in the OSS bucket: a folder per kind, the user id and the upload time, so each
 * upload gets its own name.
 */
public class OSSFileNameHelper {

    public static String createPhotoFileName(String uid) {
        return "photo/" + uid + "_" + System.currentTimeMillis() + ".jpg";
    }

    public static String createFaceFileName(String uid) {
        return "face/" + uid + "_" + System.currentTimeMillis() + ".jpg";
    }

    public static String createRankingFileName(String uid) {
        return "ranking/" + uid + "_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * index tells apart the images of one batch.
     */
    public static String createImageName(String uid, int index) {
        return "image/" + uid + "_" + System.currentTimeMillis() + "_" + index + ".jpg";
    }

    public static String createVoiceFileName(String uid) {
        return "voice/" + uid + "_" + System.currentTimeMillis() + ".amr";
    }
}
